/*
 * Backs a swipeable list of Cma items. generateView inflates a row and tags it with a ViewHolder.
 * fillValues reads that tag, writes the title, client and a US-format date, and attaches click and
 * swipe listeners for the row's position. Opening one row's swipe closes the others, and tapping a
 * row closes all rows before notifying the listener. The delete icon only reports to the listener;
 * removeItem performs the actual removal.
 */
package com.melrerex.ui.cma;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.melrerex.API.models.Cma;
import com.melrerex.androidapp.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CmaListAdapter extends BaseSwipeAdapter {

    public interface CmaListAdapterListener {
        void onItemClicked(Cma cma, int position);

        void onDeleteClicked(Cma cma, int position);
    }

    /**
     * This is the caller's own List, held by reference: removeItem mutates it in place, and
     * updateItems swaps in another one.
     */
    List<Cma> cmas;

    /**
     * The pattern is MM/dd/yyyy with Locale.US. For example, the fifth of March becomes 03/05
     * followed by the four-digit year.
     */
    private final SimpleDateFormat dateFormat;
    private final LayoutInflater inflater;
    private final CmaListAdapterListener listener;

    /**
     * Only onStartOpen acts. As soon as a row begins to open, closeAllExcept shuts the rest, so at
     * most one row stays open.
     */
    private final SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
        @Override public void onClose(SwipeLayout layout) { }
        @Override public void onHandRelease(SwipeLayout layout, float xvel, float yvel) { }
        @Override public void onOpen(SwipeLayout layout) { }
        @Override public void onStartClose(SwipeLayout layout) { }
        @Override public void onStartOpen(SwipeLayout layout) {
            closeAllExcept(layout);
        }
        @Override public void onUpdate(SwipeLayout layout, int left, int top) { }
    };

    public CmaListAdapter(Context context, List<Cma> cmas, CmaListAdapterListener listener) {
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.cmas = cmas;
        this.listener = listener;
    }

    /**
     * Nothing is removed here. The listener decides, for instance by calling removeItem with the
     * same position.
     */
    private void handleDeleteClick(Cma cma, int position, View view) {
        if (listener != null) {
            listener.onDeleteClicked(cma, position);
        }
    }

    private void handleItemClick(Cma cma, int position, View view) {
        // Any open row is closed before the listener runs, so the list is not left half-swiped
        // when the user moves on.
        closeAllItems();

        if (listener != null) {
            listener.onItemClicked(cma, position);
        }
    }

    @Override
    public int getCount() {
        return cmas.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when an earlier item is removed.
        return position;
    }

    @Override
    public Cma getItem(int position) {
        return cmas.get(position);
    }

    @Override
    public void fillValues(int position, View view) {
        // This relies on generateView having set the tag on this view.
        final ViewHolder viewHolder = (ViewHolder) view.getTag();

        final Cma item = getItem(position);

        viewHolder.titleText.setText(item.getTitle());
        viewHolder.clientNameText.setText(item.getClientName());

        // A null date clears the text, so a reused row does not keep showing the previous item's
        // date.
        if (item.getDate() != null) {
            viewHolder.dateText.setText(dateFormat.format(item.getDate()));
        } else {
            viewHolder.dateText.setText(null);
        }

        // Both lambdas capture this item and position. They are replaced on every fillValues call,
        // so a reused row reports its current item.
        viewHolder.deleteIcon.setOnClickListener(v -> handleDeleteClick(item, position, v));
        viewHolder.mainLayout.setOnClickListener(v -> handleItemClick(item, position, v));
        viewHolder.swipeLayout.addSwipeListener(swipeListener);
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.row_item_cma, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);

        return view;
    }

    public void removeItem(int position) {
        // The item is closed before removal, so that position's open state is cleared before later
        // rows shift into it.
        closeItem(position);
        cmas.remove(position);
        notifyDataSetChanged();
    }

    public void updateItems(List<Cma> cmas) {
        // Later removeItem calls act on this new list, not on the one passed to the constructor.
        this.cmas = cmas;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        @BindView(R.id.swipe_layout)
        SwipeLayout swipeLayout;
        @BindView(R.id.deleteIcon)
        ImageView deleteIcon;
        @BindView(R.id.main_layout)
        RelativeLayout mainLayout;
        @BindView(R.id.title_text)
        TextView titleText;
        @BindView(R.id.client_name_text)
        TextView clientNameText;
        @BindView(R.id.date_text)
        TextView dateText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the same id. BaseSwipeAdapter uses it to find the SwipeLayout inside each
        // row.
        return R.id.swipe_layout;
    }
}
