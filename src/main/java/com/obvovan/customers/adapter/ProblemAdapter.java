/*
 * Binds a two-level expandable list of problems: level-0 rows show a title with an arrow, and
 * level-1 rows show a description. The constructor maps each view-type constant to its row layout.
 * convert then casts the item according to the holder's view type, so a title must be a
 * MultiProblemTitle and a description must be a MultiProblemDesc. Tapping a title toggles it
 * through the adapter's expand and collapse. On every bind, the arrow and divider are redrawn from
 * the title's expanded state.
 */
package com.obvovan.customers.adapter;

import android.view.View;

import com.obvovan.customers.R;
import com.obvovan.customers.bean.MultiProblemDesc;
import com.obvovan.customers.bean.MultiProblemTitle;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ProblemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys passed to addItemType; each item's type must equal one of these, or convert
     * draws nothing for it.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;


    public ProblemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_problem_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_problem_expandable_lv1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final MultiProblemTitle title = (MultiProblemTitle) item;
                if (title != null) {
                    helper.setText(R.id.tv_item_problem_name, title.getTitle());
                    final View view = helper.getView(R.id.v_item_problem_line);
                    // The listener is set again on each bind because holders are recycled, so the
                    // closure must capture the title now shown in this row.
                    helper.itemView.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // The position is read at click time rather than bind time, because
                            // expanding or collapsing another group above shifts this row's index.
                            int pos = helper.getLayoutPosition();
                            if (title.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });

                    // Expanded shows the down arrow and hides the divider under the title;
                    // collapsed shows the right arrow and the divider.
                    if (title.isExpanded()) {
                        helper.setImageResource(R.id.iv_item_problem_arrow, R.drawable.ic_arrow_down_grey);
                        view.setVisibility(View.GONE);
                    } else {
                        helper.setImageResource(R.id.iv_item_problem_arrow, R.drawable.icon_arrow_right_grey);
                        view.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case TYPE_LEVEL_1:
                MultiProblemDesc desc = (MultiProblemDesc) item;
                if (desc != null) {
                    helper.setText(R.id.tv_item_problem_desc, desc.getDesc());

                }
                break;
        }
    }
}
