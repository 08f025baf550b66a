/*
 * Binds each TestClassify into a row of R.layout.adapter_test_classify, showing its label and
 * background image. RVBaseAdapter drives it: bindLayoutId names the row layout, and convert fills
 * a recycled holder for each position.
 */
package com.zaltabex.module_home.test.adapter

import com.zaltabex.module_home.R
import com.zaltabex.module_home.test.entity.TestClassify
import com.teldalin.custom.adapter.find_id.RVBaseAdapter
import com.teldalin.custom.adapter.find_id.RVBaseViewHolder
import kotlin.random.Random

class TestClassifyAdapter(list: MutableList<TestClassify>) :
    RVBaseAdapter<TestClassify>(list) {
    override fun bindLayoutId(): Int {
        return R.layout.adapter_test_classify
    }

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<TestClassify>,
        t: TestClassify,
        position: Int
    ) {

        // nextInt(1000) gives 0–999 and is drawn again on every bind, so a row's shown count
        // changes each time it is rebound.
        holder.setText(R.id.tv_adapter_test_classify_classify, t.classify)
            .setText(R.id.tv_adapter_test_classify_watch, Random.nextInt(1000).toString() + "人学习")
            .setImageFromImage(R.id.iv_adapter_test_classify_image, t.bgImage)
    }
}
