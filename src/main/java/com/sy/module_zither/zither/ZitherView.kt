/*
 * Draws a zither of 21 rows, each split into a left and a right Xian touch area with a QinMa
 * between them, and turns multi-touch input into calls on SoundPlayManager. Construction posts a
 * message to a background HandlerThread, which decodes the bitmaps and builds xianList, qinMaList
 * and jiaoTaoList; onDraw and the touch handlers lock the view while they use those lists. All
 * geometry lives in a design space of defaultWidth by defaultHeight pixels: onMeasure turns the
 * measured width into scale, onDraw scales the canvas by it, and hit tests scale each Xian
 * rectangle the same way. Holding a left Xian lights its QinMa and changes which sound the right
 * Xian of that row plays; detaching stops the thread and releases the player.
 */
package com.sy.module_zither.zither

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.sy.module_zither.R
import com.sy.module_zither.annotation.TuningType
import com.sy.module_zither.player.SoundPlayManager

class ZitherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Design-space width in pixels for 410dp; every RectF is laid out against it and scale maps it
     * onto the real width, e.g. at density 3 it is 1230px, so a 1080px-wide view gets scale 1080 /
     * 1230 ≈ 0.88.
     */
    private val defaultWidth by lazy { dp2px(410F) }

    /**
     * Height of the design space; it only sizes bgRectF and qintaiRectF, and the drawn height is
     * this times scale, independent of the measured height.
     */
    private val defaultHeight by lazy { dp2px(900F) }

    private val qintaiWidth by lazy { dp2px(150F) }

    // 琴的宽高scale
    private var scale: Float = 1F

    // 背景
    private var bgBitmap: Bitmap? = null

    /**
     * Stays empty until onSizeChanged fills it, so a draw before the first layout places the
     * background in a zero-size rectangle.
     */
    private val bgRectF: RectF by lazy { RectF() }

    /**
     * Shared scratch rectangle written by transformRectF, Xian.draw and QinMa.draw; its contents
     * are only meaningful right after being set, which holds because the touch handlers and onDraw
     * all synchronize on this view.
     */
    private val cacheRectF: RectF by lazy { RectF() }

    // 琴弦
    private var xianBitmap: Bitmap? = null

    // 琴胎
    private var qintaiBitmap: Bitmap? = null

    private val qintaiRectF: RectF by lazy { RectF() }

    // 角枕(琴码底部的左部分)
    private var jiaoTaoLeftBitmap: Bitmap? = null

    // 角枕(琴码底部的右部分)
    private var jiaoTaoRightBitmap: Bitmap? = null

    // 琴弦列表
    private val xianList: ArrayList<Xian> by lazy { ArrayList<Xian>() }

    // 角枕列表
    private val jiaoTaoList: ArrayList<JiaoTao> by lazy { ArrayList<JiaoTao>() }

    // 琴码
    private var qinMaNorBitmap: Bitmap? = null

    /**
     * Drawn in place of qinMaNorBitmap while the QinMa is pressed.
     */
    private var qinMaPressBitmap: Bitmap? = null

    /**
     * One QinMa per row, added in row order, so a QinMa's position in this list equals its
     * xianIndex, which touchUp and touchUpAll rely on when indexing it directly.
     */
    private val qinMaList: ArrayList<QinMa> by lazy { ArrayList<QinMa>() }

    // 音律
    @TuningType
    private var tuningType: Int = 0

    /**
     * Pairs of note bitmaps indexed by xianIndex: QinMa.draw shows first while unpressed and
     * second while pressed. Only tuningType 0 fills it, with 21 entries, one per row.
     */
    private val tuningTypeList: ArrayList<Pair<Bitmap?, Bitmap?>> by lazy { ArrayList<Pair<Bitmap?, Bitmap?>>() }

    // 是否展示音符
    private val isShowNote: Boolean = true

    /**
     * Used only for the translucent overlay over a pressed Xian; the color is set just before each
     * use.
     */
    private val zitherPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    // 初始化线程优化
    private val ZITHERVIEW_INIT_THREAD: String = "ZITHERVIEW_INIT_THREAD"

    /**
     * Message code that makes the handler run init().
     */
    internal val ZITHERVIEW_INIT: Int = 10

    /**
     * Created here but only started on the first access to mHandler.
     */
    internal val mThread: HandlerThread = HandlerThread(ZITHERVIEW_INIT_THREAD)

    /**
     * Starting the thread inside the lazy block ensures the looper exists before the Handler is
     * built; HandlerThread.getLooper waits for it. init() therefore runs on this thread, keeping
     * bitmap decoding off the UI thread.
     */
    private val mHandler: Handler by lazy {
        mThread.start()
        object : Handler(mThread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == ZITHERVIEW_INIT) {
                    init()
                }
            }
        }
    }

    private val soundPlayer: SoundPlayManager = SoundPlayManager(context)

    /**
     * Touching mHandler here runs its lazy block and starts the thread; mThread and soundPlayer
     * are declared above, so Kotlin has already set them when this runs.
     */
    init {
        mHandler.sendEmptyMessage(ZITHERVIEW_INIT)
    }

    // Locked like initxianList, which fills the lists on the init thread.
    @Synchronized
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            // Scales everything drawn after this point so design-space rectangles fill the
            // measured width; touch hit tests apply the same factor through transformRectF.
            scale(this@ZitherView.scale, this@ZitherView.scale)
            // 绘制背景
            bgBitmap?.let {
                drawBitmap(it, null, bgRectF, null)
            }

            // 绘制琴胎
            qintaiBitmap?.let {
                drawBitmap(it, null, qintaiRectF, null)
            }

            // 绘制琴弦
            xianList.forEach { xian ->
                xian.draw(this)
            }

            // 绘制琴码
            qinMaList.forEachIndexed { qinMaIndex, qinMa ->
                qinMa.draw(this)
                // jiaoTaoList is read by the QinMa's position because initxianList adds one
                // JiaoTao and one QinMa per loop iteration.
                jiaoTaoList[qinMaIndex].draw(this)
            }
        }
    }

    /**
     * Measurement itself is left to View; only the width is read, to derive scale. A width of 0
     * gives scale 0, so nothing is drawn and no Xian can be hit.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        scale = width / defaultWidth
    }

    /**
     * Rectangles are set in design-space coordinates, not from w and h, because the canvas scale
     * in onDraw does the fitting.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bgRectF.set(0f, 0f, defaultWidth, defaultHeight)
        qintaiRectF.set(0f, 0f, qintaiWidth, defaultHeight)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_MASK strips the pointer-index bits that ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // carry.
        val action = event.action and MotionEvent.ACTION_MASK
        when (action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN -> {
                // actionIndex identifies the pointer that just went down; the first finger and
                // later fingers are handled the same way.
                touchDown(event, event.actionIndex)
            }
            MotionEvent.ACTION_MOVE -> {
                // A move event carries every active pointer, so touchMove walks all of them.
                touchMove(event)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_UP -> {
                touchUp(event, event.actionIndex)
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                // A cancelled or outside gesture releases every pressed Xian, whatever pointer
                // held it.
                touchUpAll(event)
            }
        }
        // Requests a redraw after every event, even when no state changed; postInvalidate can be
        // called from any thread.
        postInvalidate()
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    /**
     * Releases the Xian under the lifted pointer's position rather than the one owned by its
     * pointer id; if the finger lifts outside every Xian, nothing is released here. Sound ids run
     * 1..21 and 22..42 for one-shot plays and 43..63 for those started in touchDown's
     * already-pressed branch, so only the last range is stopped here; the others are not stopped.
     * Row index 4's held id is 47, which is stopped.
     */
    @Synchronized
    private fun touchUp(event: MotionEvent, actionIndex: Int) {
        val pointerId: Int = event.getPointerId(actionIndex)
        val (x: Float, y: Float) = findTouchxy(event, pointerId)
        xianList.find { xian ->
            transformRectF(xian.xianRectF)
            cacheRectF.contains(x, y)
        }?.apply {
            isPress = false
            this.pointerId = MotionEvent.INVALID_POINTER_ID
            if (!isXianRight) {
                qinMaList[xianIndex].isPress = false
            }
            // 音频播放结束
            if (soundId > 42) {
                soundPlayer.stop(streamId)
            }
            soundId = -1
            streamId = -1
        }
    }

    /**
     * Same cleanup as touchUp, applied to every pressed Xian with no hit test.
     */
    @Synchronized
    private fun touchUpAll(event: MotionEvent) {
        xianList.filter { it.isPress }.forEach { xian ->
            xian.pointerId = MotionEvent.INVALID_POINTER_ID
            xian.isPress = false
            if (!xian.isXianRight) {
                qinMaList[xian.xianIndex].isPress = false
            }
            // 音频播放结束
            if (xian.soundId > 42) {
                soundPlayer.stop(xian.streamId)
            }
            xian.soundId = -1
            xian.streamId = -1
        }
    }

    /**
     * For each pointer, first checks whether the Xian it owns still contains it: if so the press
     * is kept, otherwise it is released, and a right Xian also stops a sound above 42. Then
     * touchDown runs for the same pointer, so sliding onto another Xian presses it like a new
     * touch.
     */
    @Synchronized
    private fun touchMove(event: MotionEvent) {
        for (i in 0 until event.pointerCount) {
            val x: Float = event.getX(i)
            val y: Float = event.getY(i)
            val pointerId = event.getPointerId(i)
            xianList.find { it.pointerId == pointerId }?.apply {
                // 判断是否在范围内
                transformRectF(xianRectF)
                if (cacheRectF.contains(x, y)) {
                    isPress = true
                    this.pointerId = pointerId
                    if (!isXianRight) {
                        qinMaList.firstOrNull { it.xianIndex == xianIndex }?.isPress = true
                    }
                } else {
                    isPress = false
                    this.pointerId = MotionEvent.INVALID_POINTER_ID
                    if (!isXianRight) {
                        qinMaList.firstOrNull { it.xianIndex == xianIndex }?.isPress = false
                    } else {
                        // 音频播放结束
                        if (soundId > 42) {
                            soundPlayer.stop(streamId)
                        }
                        soundId = -1
                        streamId = -1
                    }
                }
            }
            // This also drives the held sound: a finger that went down on the right Xian of row 3
            // got one-shot id 4; on the next move touchDown sees that Xian already pressed, 4
            // differs from 3 + 43 = 46, so it switches soundId to 46 and plays it with -1; later
            // moves find 46 and do nothing.
            touchDown(event, i)
        }
    }

    /**
     * Finds the first Xian whose scaled rectangle contains the point. RectF.contains includes the
     * left and top edges but not the right and bottom, and rows and left/right halves share edges,
     * so each point falls in at most one Xian; a point exactly on xianX belongs to the right Xian.
     */
    @Synchronized
    private fun touchDown(event: MotionEvent, actionIndex: Int) {
        val pointerId: Int = event.getPointerId(actionIndex)
        val (x: Float, y: Float) = findTouchxy(event, pointerId)
        xianList.find { xian ->
            transformRectF(xian.xianRectF)
            cacheRectF.contains(x, y)
        }?.apply {
            // A fresh press: a left Xian only lights its QinMa and plays nothing, while a right
            // Xian plays a one-shot sound whose id depends on whether the left Xian of its row is
            // held.
            if (!isPress) {
                isPress = true
                this.pointerId = pointerId
                if (!isXianRight) {
                    qinMaList.find { it.xianIndex == xianIndex }?.isPress = true
                } else {
                    val xian = xianList.find { it.xianIndex == xianIndex && !it.isXianRight }
                    xian?.let {
                        // Row index 5 gives 5 + 22 = 27 when the left Xian is held and 5 + 1 = 6
                        // otherwise.
                        soundId = if (it.isPress) xian.xianIndex + 22 else xian.xianIndex + 1
                        streamId = soundPlayer.play(soundId, 0)
                    }
                }
            } else {
                // Already pressed, as when touchMove calls this for a finger still on its Xian: a
                // right Xian switches once to xianIndex + 43, and the inequality keeps it from
                // restarting on later events. A pressed left Xian is left as is.
                if (isXianRight && soundId != xianIndex + 43) {
                    soundId = xianIndex + 43
                    streamId = soundPlayer.play(soundId, -1)
                }
            }
        }
    }

    /**
     * Maps a pointer id back to its index in this event; for the actionIndex passed by touchDown
     * and touchUp this returns that same pointer's position.
     */
    private fun findTouchxy(event: MotionEvent, pointerId: Int): Pair<Float, Float> {
        val pointerIndex = event.findPointerIndex(pointerId)
        val x: Float = event.getX(pointerIndex)
        val y: Float = event.getY(pointerIndex)
        return x to y
    }

    /**
     * Copies rectF into cacheRectF and scales it from the origin, e.g. scale 0.5 maps (100, 36,
     * 200, 72) to (50, 18, 100, 36); rectF itself is left unchanged.
     */
    private fun transformRectF(rectF: RectF) {
        val matrix = Matrix().apply {
            postScale(scale, scale)
        }
        cacheRectF.set(rectF)
        matrix.mapRect(cacheRectF)
    }

    /**
     * Runs on the init thread; the background is loaded and invalidated first so it can appear
     * before the strings are ready.
     */
    internal fun init() {
        initBgBitmap()
        initxianBitmap()
    }

    /**
     * These bitmaps must be loaded before initxianList, because each Xian, QinMa and JiaoTao keeps
     * the reference it is given at construction.
     */
    private fun initxianBitmap() {
        xianBitmap = getBitmapFromDrawable(R.mipmap.module_zither_qinxian_1)
        jiaoTaoLeftBitmap = getBitmapFromDrawable(R.mipmap.module_zither_jiaotao_zuo)
        jiaoTaoRightBitmap = getBitmapFromDrawable(R.mipmap.module_zither_jiaotao_you)
        qinMaNorBitmap = getBitmapFromDrawable(R.mipmap.module_zither_qinma_nor)
        qinMaPressBitmap = getBitmapFromDrawable(R.mipmap.module_zither_qinma_press)
        initxianList()
        postInvalidate()
    }

    private fun initBgBitmap() {
        bgBitmap = getBitmapFromDrawable(R.mipmap.module_zither_bg_home)
        qintaiBitmap = getBitmapFromDrawable(R.mipmap.module_zither_bg_qintai)
        postInvalidate()
    }

    /**
     * Lays out 21 rows, each 36dp tall and starting 36dp below the previous, so rows occupy 36dp
     * to 792dp of the 900dp design height. For row i = 1 the QinMa starts at xianX = 127dp, the
     * left Xian runs from 28dp to 127dp and the right Xian from 127dp to 410 − 22 = 388dp, both
     * spanning 36dp to 72dp. The left JiaoTao spans 16dp to 33dp, the right one 383dp to 400dp,
     * with top 36 + (36 − 3) / 2 − 1 = 51.5dp.
     */
    @Synchronized
    private fun initxianList() {
        val xianWidthRight: Float = dp2px(22F) // 弦的marginEnd
        val xianMarginTopAndBottom: Float = dp2px(36F) // 弦的marginTop和marginBottom
        val xianHeight: Float = dp2px(3F) // 弦的高度
        val jiaoTaoHeight: Float = dp2px(13F) // 角枕的高度
        val qinMaWidth: Float = dp2px(14F) // 琴码的宽度
        val jiaoTaoWidth: Float = dp2px(17F) // 角枕的宽度
        val strokeWidth = dp2px(1F)

        // Offsets in dp, one per row; adding 12dp gives the left end of that row's left Xian, from
        // which the left JiaoTao is also placed.
        val distanceLeftList: ArrayList<Float> =
            arrayListOf(
                16F,
                16F,
                17F,
                17F,
                18F,
                22F,
                26F,
                31F,
                41F,
                51F,
                64F,
                74F,
                88F,
                100F,
                108F,
                111F,
                115F,
                116F,
                116F,
                115F,
                113F,
            )
        // Fills the note bitmaps that QinMa.draw looks up by xianIndex.
        initTuningType()
        xianList.clear()
        for (i in 1..21) {
            // Moves 7dp right per row, from 127dp on row 1 to 267dp on row 21.
            val xianX = dp2px(120F + 7 * i)
            val xianTop = xianMarginTopAndBottom * i
            val qinMaTop = xianTop
            val jiaoTaoTop = xianTop + (xianMarginTopAndBottom - xianHeight) / 2 - strokeWidth
            val qinMaBottom = qinMaTop + xianMarginTopAndBottom
            val jiaoTaoBottom = jiaoTaoTop + jiaoTaoHeight
            // Right edge of the left JiaoTao: five stroke widths right of the left Xian's start;
            // the JiaoTao extends jiaoTaoWidth leftward from there.
            val jiaoTaoHorPadding = dp2px(distanceLeftList[i - 1] + 12F) + 5 * strokeWidth
            val jiaoTaoLeftLeft = jiaoTaoHorPadding - jiaoTaoWidth
            val jiaoTaoLeftRight = jiaoTaoHorPadding
            // The right JiaoTao begins five stroke widths left of the right Xian's end.
            val jiaoTaoRightLeft = defaultWidth - xianWidthRight - 5 * strokeWidth
            val jiaoTaoRightRight = jiaoTaoRightLeft + jiaoTaoWidth
            jiaoTaoList.add(
                JiaoTao(
                    RectF(
                        jiaoTaoLeftLeft,
                        jiaoTaoTop,
                        jiaoTaoLeftRight,
                        jiaoTaoBottom
                    ),
                    RectF(
                        jiaoTaoRightLeft,
                        jiaoTaoTop,
                        jiaoTaoRightRight,
                        jiaoTaoBottom
                    ),
                    jiaoTaoLeftBitmap,
                    jiaoTaoRightBitmap
                )
            )
            // The QinMa covers 14dp from xianX over the full row height; it is never hit-tested,
            // so touches on it land on the right Xian beneath.
            qinMaList.add(
                QinMa(
                    RectF(
                        xianX,
                        qinMaTop,
                        xianX + qinMaWidth,
                        qinMaBottom
                    ),
                    qinMaNorBitmap,
                    qinMaPressBitmap,
                    i - 1
                )
            )
            // Left and right Xian are appended back to back, so row k sits at positions 2k and 2k
            // + 1 of xianList and both carry xianIndex k = i − 1.
            xianList.add(
                Xian(
                    RectF(
                        dp2px(distanceLeftList[i - 1] + 12F),
                        xianTop,
                        xianX,
                        qinMaBottom
                    ),
                    xianBitmap,
                    i - 1
                )
            )
            // The true argument marks it as the right Xian, the only kind that starts sounds.
            xianList.add(
                Xian(
                    RectF(
                        xianX,
                        xianTop,
                        defaultWidth - xianWidthRight,
                        qinMaBottom
                    ),
                    xianBitmap,
                    i - 1,
                    true
                )
            )
        }
    }

    /**
     * Each pair is the unpressed and pressed note bitmap for one row, added in row order; a
     * tuningType other than 0 leaves the list empty.
     */
    private fun initTuningType() {
        tuningTypeList.clear()
        when (tuningType) {
            0 -> {
                with(tuningTypeList) {
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_1_down_2) to getBitmapFromDrawable(
                            R.mipmap.module_zither_1p_down_2
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_2_down_2) to getBitmapFromDrawable(
                            R.mipmap.module_zither_2p_down_2
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_3_down_2) to getBitmapFromDrawable(
                            R.mipmap.module_zither_4_down_2
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_5_down_2) to getBitmapFromDrawable(
                            R.mipmap.module_zither_5p_down_2
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_6_down_2) to getBitmapFromDrawable(
                            R.mipmap.module_zither_7_down_2
                        )
                    )

                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_1_down_1) to getBitmapFromDrawable(
                            R.mipmap.module_zither_1p_down_1
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_2_down_1) to getBitmapFromDrawable(
                            R.mipmap.module_zither_2p_down_1
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_3_down_1) to getBitmapFromDrawable(
                            R.mipmap.module_zither_4_down_1
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_5_down_1) to getBitmapFromDrawable(
                            R.mipmap.module_zither_5p_down_1
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_6_down_1) to getBitmapFromDrawable(
                            R.mipmap.module_zither_7_down_1
                        )
                    )

                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_1) to getBitmapFromDrawable(
                            R.mipmap.module_zither_1p
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_2) to getBitmapFromDrawable(
                            R.mipmap.module_zither_2p
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_3) to getBitmapFromDrawable(
                            R.mipmap.module_zither_4
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_5) to getBitmapFromDrawable(
                            R.mipmap.module_zither_5p
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_6) to getBitmapFromDrawable(
                            R.mipmap.module_zither_7
                        )
                    )

                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_1_up_1) to getBitmapFromDrawable(
                            R.mipmap.module_zither_1p_up_1
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_2_up_1) to getBitmapFromDrawable(
                            R.mipmap.module_zither_2p_up_1
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_3_up_1) to getBitmapFromDrawable(
                            R.mipmap.module_zither_4_up_1
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_5_up_1) to getBitmapFromDrawable(
                            R.mipmap.module_zither_5p_up_1
                        )
                    )
                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_6_up_1) to getBitmapFromDrawable(
                            R.mipmap.module_zither_7_up_1
                        )
                    )

                    add(
                        getBitmapFromDrawable(R.mipmap.module_zither_1_up_2) to getBitmapFromDrawable(
                            R.mipmap.module_zither_1p_up_2
                        )
                    )
                }
            }
        }
    }

    /**
     * A BitmapDrawable hands back its own bitmap; a vector drawable is rasterized at its intrinsic
     * size into a new ARGB_8888 bitmap. Any other drawable type, or a null drawable, yields null,
     * and every draw site skips null bitmaps.
     */
    private fun getBitmapFromDrawable(drawableId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        ContextCompat.getDrawable(context, drawableId)?.let { drawable ->
            if (drawable is BitmapDrawable) {
                bitmap = drawable.bitmap
            } else if (drawable is VectorDrawable || drawable is VectorDrawableCompat) {
                bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap!!)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        return bitmap
    }

    /**
     * Drops a pending init message, ends the init thread's looper and releases the player.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacksAndMessages(null)
        mThread.quit()
        soundPlayer.release()
    }

    /**
     * Truncates toward zero, e.g. 3dp at density 2.75 gives 8px, not 8.25.
     */
    private fun dp2px(value: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
        ).toInt()
    }

    /**
     * Float variant used for all layout values, keeping fractional pixels.
     */
    private fun dp2px(value: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics
        )
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels; if the lookup returns 0,
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    fun getStatusBarHeight(): Int {
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    // 琴弦
    inner class Xian(
        val xianRectF: RectF,
        val xianBitmap: Bitmap?,
        val xianIndex: Int,
        val isXianRight: Boolean = false,
        var isPress: Boolean = false,
        var soundId: Int = -1,
        var streamId: Int = -1
    ) {
        /**
         * Id of the pointer holding this Xian, or INVALID_POINTER_ID when free; touchMove locates
         * a pointer's Xian through it.
         */
        var pointerId: Int = MotionEvent.INVALID_POINTER_ID
        /**
         * Draws the bitmap as a 3dp band centred vertically in the row, e.g. at top + (36dp − 3dp)
         * / 2 in a 36dp row, and while pressed covers the band with half-transparent black.
         */
        fun draw(canvas: Canvas) {
            xianBitmap?.let {
                val xianTop = xianRectF.top + (xianRectF.height() - dp2px(3)) / 2
                cacheRectF.set(xianRectF.left, xianTop, xianRectF.right, xianTop + dp2px(3))
                canvas.drawBitmap(it, null, cacheRectF, null)
                if (isPress) {
                    zitherPaint.color = 0X7F000000
                    canvas.drawRect(cacheRectF, zitherPaint)
                }
            }
        }
    }

    // 角枕
    inner class JiaoTao(
        val jiaoLeftRectF: RectF,
        val jiaoRightRectF: RectF,
        val jiaoTaoLeftBitmap: Bitmap?,
        val jiaoTaoRightBitmap: Bitmap?
    ) {
        /**
         * Draws the left and right pieces into their fixed rectangles, skipping either bitmap if
         * it is null.
         */
        fun draw(canvas: Canvas) {
            jiaoTaoLeftBitmap?.let {
                canvas.drawBitmap(it, null, jiaoLeftRectF, null)
            }
            jiaoTaoRightBitmap?.let {
                canvas.drawBitmap(it, null, jiaoRightRectF, null)
            }
        }
    }

    // 琴码
    inner class QinMa(
        val qinMaRectF: RectF,
        val qinMaNorBitmap: Bitmap?,
        val qinMaPressBitmap: Bitmap?,
        val xianIndex: Int,
        var isPress: Boolean = false
    ) {
        /**
         * Chooses the pressed or normal bitmap, then draws the note centred horizontally on an 8dp
         * column: on the 14dp QinMa that is a (14 − 8) / 2 = 3dp inset.
         */
        fun draw(canvas: Canvas) {
            if (isPress) {
                qinMaPressBitmap?.let {
                    canvas.drawBitmap(it, null, qinMaRectF, null)
                }
            } else {
                qinMaNorBitmap?.let {
                    canvas.drawBitmap(it, null, qinMaRectF, null)
                }
            }
            if (isShowNote) {
                if (isPress) {
                    // The pressed note is drawn at its own pixel size, so its height alone sets
                    // the vertical centering.
                    tuningTypeList[xianIndex].second?.let {
                        val itLeft = (qinMaRectF.width() - dp2px(8)) * 0.5f
                        val itTop = (qinMaRectF.height() - it.height) * 0.5f
                        canvas.drawBitmap(
                            it,
                            qinMaRectF.left + itLeft,
                            qinMaRectF.top + itTop,
                            null
                        )
                    }
                } else {
                    // The unpressed note is scaled into an 8dp by 16dp box whose top is still
                    // centred using the bitmap's own height, not 16dp.
                    tuningTypeList[xianIndex].first?.let {
                        val itLeft = (qinMaRectF.width() - dp2px(8)) * 0.5f
                        val itTop = (qinMaRectF.height() - it.height) * 0.5f
                        cacheRectF.set(
                            qinMaRectF.left + itLeft, qinMaRectF.top + itTop,
                            qinMaRectF.left + itLeft + dp2px(8), qinMaRectF.top + itTop + dp2px(16)
                        )
                        canvas.drawBitmap(
                            it, null, cacheRectF, null

                        )
                    }
                }
            }
        }
    }
}
