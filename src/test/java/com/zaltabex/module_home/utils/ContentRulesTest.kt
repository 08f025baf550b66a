/*
 * Covers several helpers from the utils package. unicode2String is checked on escape decoding, and
 * RecyclerViewItemDecoration on the edge offsets it gives to list and grid items. The stored
 * content managers are checked through both query forms they accept. offsets builds a bare
 * activity and a RecyclerView of fixed 60 by 20 items, lays it out at 300 by 2000, and reads the
 * insets back from the layout manager.
 */
package com.zaltabex.module_home.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.lib_data.database.DaoUtils
import com.zaltabex.lib_data.entity.db.ArticleEntity
import com.zaltabex.lib_data.entity.db.ArticleEntityDao
import com.zaltabex.lib_data.entity.db.SongDbEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentRulesTest {
    @Test
    fun unicode2String_decodesEscapes_keepsPlainTextAndAnIncompleteTail() {
        // Two backslash-u escapes decode into two characters.
        assertEquals("\u53e4\u7b5d", UnicodeUtil.unicode2String("\\u53e4\\u7b5d"))
        // Plain characters around an escape are kept in place.
        assertEquals("x\u0041y", UnicodeUtil.unicode2String("x\\u0041y"))
        assertEquals("plain text", UnicodeUtil.unicode2String("plain text"))
        // A trailing escape with too few hex digits is left as written, while the full escape
        // before it is still decoded.
        assertEquals("a\u0041\\u53", UnicodeUtil.unicode2String("a\\u0041\\u53"))
        assertNull(UnicodeUtil.unicode2String(""))
    }

    /** Decoration offsets as laid out: (left, top, right, bottom) of each item, at density 1. */
    private fun offsets(manager: RecyclerView.LayoutManager, count: Int): List<List<Int>> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(activity)
        rv.layoutManager = manager
        // The decoration sits on an activity context, so its sizes are read at the activity's
        // density.
        rv.addItemDecoration(RecyclerViewItemDecoration(activity, 10, 4, 0))
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(60, 20) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = count
        }
        activity.setContentView(rv)
        // Exact 300 by 2000 measure specs give room for every item, so each one becomes a laid-out
        // child.
        rv.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 300, 2000)
        // The layout manager holds the insets the decoration set during layout, so they are read
        // back per child.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.map {
            listOf(manager.getLeftDecorationWidth(it), manager.getTopDecorationHeight(it), manager.getRightDecorationWidth(it), manager.getBottomDecorationHeight(it))
        }
    }

    @Test
    fun itemDecoration_verticalListAndGridOffsets() {
        val list = offsets(LinearLayoutManager(null), 3)
        // A vertical list gets 14 at its outer top and bottom and 5 on inner edges, so the gap
        // between two rows is 5 + 5 = 10.
        assertEquals(listOf(0, 14, 0, 5), list[0])
        assertEquals(listOf(0, 5, 0, 5), list[1])
        assertEquals(listOf(0, 5, 0, 14), list[2])

        val grid = offsets(GridLayoutManager(null, 3), 5)
        // Across three columns, left plus right is 13 for every column (10+3, 6+6, 3+10). Each
        // inner gap between columns totals 3 + 6 = 9.
        assertEquals(listOf(10, 4, 3, 4), grid[0])
        assertEquals(listOf(6, 4, 6, 4), grid[1])
        assertEquals(listOf(3, 4, 10, 4), grid[2])
        // Item 3 opens the second row; its top is 0 where first-row items have 4.
        assertEquals(listOf(10, 0, 3, 4), grid[3])
    }

    @Test
    fun contentManagers_answerBothQueryForms() {
        // The beginner category holds four articles, and each one's content starts with "[".
        val beginner = DaoUtils.getArticleManager().query(ArticleEntity::class.java, ArticleEntityDao.Properties.Classify.eq("古筝入门"))
        assertEquals(4, beginner.size)
        assertTrue(beginner.all { it.content.startsWith("[") })
        // The string form appends raw SQL; ORDER BY RANDOM() LIMIT 6 must give six distinct ids.
        val random = DaoUtils.getSongManager().query(SongDbEntity::class.java, "ORDER BY RANDOM() LIMIT 6")
        assertEquals(6, random.size)
        assertEquals(6, random.map { it.id }.toSet().size)
        // The string form also takes bound arguments for a WHERE clause.
        val one = DaoUtils.getSongManager().query(SongDbEntity::class.java, "WHERE CLASSIFY = ?", "古筝流行金曲曲谱50首")
        assertEquals(3, one.size)
    }
}
