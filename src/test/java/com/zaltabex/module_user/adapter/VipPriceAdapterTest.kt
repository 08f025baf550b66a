/*
 * Tests VipPriceAdapter's selection state on three goods parsed from JSON with Gson, binding rows
 * by hand into a plain FrameLayout parent. A tap on a row's container reports position and goods
 * to the listener, moves currentPosition, and changes which row is marked selected and which
 * colour its name gets. refreshData swaps the data while keeping the selected position.
 */
package com.zaltabex.module_user.adapter

import android.graphics.Color
import android.widget.FrameLayout
import com.google.gson.Gson
import com.zaltabex.lib_data.entity.goods.GoodsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VipPriceAdapterTest {

    private val goods = Gson().fromJson(
        """[{"goods_id":1,"goods_name":"月度会员","goods_price":"18.00"},
            {"goods_id":2,"goods_name":"年度会员","goods_price":"98.00"},
            {"goods_id":3,"goods_name":"永久会员","goods_price":"198.00"}]""",
        Array<GoodsEntity>::class.java).toList()

    @Test
    fun selection_marksOnlyTheTappedRow_tellsTheListener_survivesRefresh() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = VipPriceAdapter(context, goods)
        val parent = FrameLayout(context)
        // Creates and binds a fresh holder on each call, so every check reads the state the
        // adapter applies when binding that position.
        fun row(position: Int) = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, position) }
        var picked: Pair<Int, GoodsEntity>? = null
        adapter.setOnItemClick { position, good -> picked = position to good }

        assertTrue(row(0).imageView.isSelected)
        assertFalse(row(2).imageView.isSelected)
        assertEquals("¥98.00", row(1).tvFirstPrice.text.toString())

        row(2).itemContainer.performClick()
        assertEquals(2 to goods[2], picked)
        assertEquals(2, adapter.currentPosition)
        assertTrue(row(2).imageView.isSelected)
        assertEquals(Color.parseColor("#FB634C"), row(2).tvVipName.currentTextColor)
        assertFalse(row(0).imageView.isSelected)
        assertEquals(Color.parseColor("#333333"), row(0).tvVipName.currentTextColor)

        // Reversing the list keeps currentPosition at 2, so the selection follows the index and
        // row 2 now shows what was goods 0.
        adapter.refreshData(goods.reversed())
        assertEquals(2, adapter.currentPosition)
        assertEquals("月度会员", row(2).tvVipName.text.toString())
    }
}
