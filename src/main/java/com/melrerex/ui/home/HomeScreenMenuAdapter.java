/*
 * Adapts HomeScreenSection groups with String children to the expandable recycler library: each
 * section becomes a header row with a title and chevron, and each child becomes a row with a
 * trailing icon. Expanding or collapsing a header records the state in DataRepository under the
 * section title. A child tap passes the row text to the single listener the owner sets. setItems
 * swaps in a new section list after construction.
 */
package com.melrerex.ui.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;

import java.util.List;

class HomeScreenMenuAdapter extends ExpandableRecyclerAdapter<HomeScreenSection, String,
        HomeScreenMenuAdapter.SectionViewHolder, HomeScreenMenuAdapter.ItemViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Read at click time, so a listener set after rows were bound still gets their clicks; while
     * it is null, clicks are ignored.
     */
    private ItemClickListener clickListener;

    HomeScreenMenuAdapter(Context context, List<HomeScreenSection> groups) {
        super(groups);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindChildViewHolder(ItemViewHolder holder, int groupPosition, int childPosition, String child) {
        holder.bind(child);
    }

    @Override
    public void onBindParentViewHolder(SectionViewHolder holder, int groupPosition, HomeScreenSection group) {
        holder.bind(group);
    }

    @Override
    public ItemViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for layout params but not attached, as the recycler attaches
        // rows itself.
        return new ItemViewHolder(inflater.inflate(R.layout.row_item_home_screen_child, viewGroup, false));
    }

    @Override
    public SectionViewHolder onCreateParentViewHolder(ViewGroup viewGroup, int viewType) {
        return new SectionViewHolder(inflater.inflate(R.layout.row_item_home_screen_group, viewGroup, false));
    }

    void setItems(List<HomeScreenSection> items) {
        // Passing true keeps the current expansion state rather than resetting it for the new
        // list.
        setParentList(items, true);
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class SectionViewHolder extends ParentViewHolder {
        @BindView(com.melrerex.androidapp.R.id.y)
        TextView textView;
        @BindView(R.id.chevron)
        ImageView chevron;

        SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onExpansionToggled(boolean expand) {
            super.onExpansionToggled(expand);
            // The flag is stored inverted, so true saves the section as collapsed, and the icon
            // set for true is unfold_more, the same one bind shows for a collapsed section.
            chevron.setImageResource(expand ? R.drawable.ic_unfold_more : R.drawable.ic_unfold_less);

            HomeScreenSection group = (HomeScreenSection) getParent();
            DataRepository.getInstance().setHomeSectionExpanded(group.getTitle(), !expand);
        }

        public void bind(HomeScreenSection section) {
            // An untitled section hides both views, so its header shows neither text nor chevron.
            if (section.getTitle() == null) {
                textView.setVisibility(View.GONE);
                chevron.setVisibility(View.GONE);
            } else {
                textView.setText(section.getTitle());
                chevron.setImageResource(isExpanded() ? R.drawable.ic_unfold_less : R.drawable.ic_unfold_more);
                // Visibility is set back explicitly because a recycled holder may have hidden both
                // views for an untitled section.
                textView.setVisibility(View.VISIBLE);
                chevron.setVisibility(View.VISIBLE);
            }
        }
    }

    class ItemViewHolder extends ChildViewHolder {
        @BindView(com.melrerex.androidapp.R.id.y)
        TextView textView;
        @BindView(R.id.chevron)
        ImageView chevron;

        View rootView;

        ItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            ButterKnife.bind(this, itemView);
        }

        public void bind(final String text) {

            textView.setText(text);
            // Case is ignored, so "CALL SUPPORT" also gets the blue phone icon at full opacity.
            if (text.equalsIgnoreCase("Call Support")){
                chevron.setImageResource(R.drawable.ic_phone);
                chevron.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(chevron.getContext(),R.color.blue)));
                chevron.setAlpha(1f);
            }else {
                // Both branches set icon, tint and alpha, so a holder recycled from the support
                // row loses the blue tint.
                chevron.setImageResource(R.drawable.ic_chevron_right_black);
                chevron.setImageTintList(null);
                chevron.setAlpha(0.24f);
            }

            // Set anew on every bind so a recycled row reports its current text, not the text it
            // was first bound with.
            rootView.setOnClickListener(view -> handleClick(text, view));
        }

        private void handleClick(String text, View v) {
            if (clickListener != null) {
                clickListener.onItemClick(text);
            }
        }
    }

    interface ItemClickListener {
        void onItemClick(String string);
    }
}
