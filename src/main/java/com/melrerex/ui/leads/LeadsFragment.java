/*
 * Shows a list of leads that arrives through fragment arguments, tags each unread lead with a red
 * "(Unread)" suffix, and opens a details screen when a row is tapped. newInstance packs the list
 * and a type code into arguments. onCreate takes them from saved state when it exists and from
 * arguments otherwise, and onSaveInstanceState writes them back under the same two keys. When the
 * base class reports the view ready, the click listener is attached and updateList chooses between
 * the empty layout and an adapter over that same list. Because the adapter shares the list,
 * marking a lead viewed changes what its row draws.
 */
package com.melrerex.ui.leads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.melrerex.API.models.Lead;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LeadsFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.emptyLinearLayout)
    LinearLayout emptyLinearLayout;

    String typeCode;
    ArrayList<Lead> leads;

    private static final String LEADS_KEY = "LEADS";
    private static final String TYPE_CODE_KEY = "TYPE_CODE";

    /**
     * Marks the tapped lead viewed and notifies the adapter, so the row loses its unread suffix.
     * It then starts the details screen with the type code and the lead's id.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Lead lead = (Lead) parent.getItemAtPosition(position);
        lead.setViewed();

        // The cast holds because updateList only ever installs a LeadsAdapter, and rows can be
        // clicked only after an adapter has been set.
        LeadsAdapter leadsAdapter = (LeadsAdapter) listView.getAdapter();
        leadsAdapter.notifyDataSetChanged();

        final Intent intent = LeadDetailsActivity.newIntent(getContext(), typeCode, lead.getId());
        startActivity(intent);
    }

    /**
     * Both values go into the arguments bundle, so the system can recreate the fragment without
     * calling this factory again.
     */
    public static LeadsFragment newInstance(ArrayList<Lead> leads, String typeCode) {
        LeadsFragment f = new LeadsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(LEADS_KEY, leads);
        args.putString(TYPE_CODE_KEY, typeCode);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence, and arguments are read only when the fragment is first
        // created.
        if (savedInstanceState != null) {
            leads = savedInstanceState.getParcelableArrayList(LEADS_KEY);
            typeCode = savedInstanceState.getString(TYPE_CODE_KEY);
        } else {
            // This assumes the fragment was built by newInstance. If no arguments were set,
            // getArguments returns null and this line throws a NullPointerException.
            leads = getArguments().getParcelableArrayList(LEADS_KEY);
            typeCode = getArguments().getString(TYPE_CODE_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(LEADS_KEY, leads);
        outState.putString(TYPE_CODE_KEY, typeCode);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return inflater.inflate(R.layout.fragment_leads, container, false);
    }

    @Override
    protected void onViewReady(View view, Bundle savedState) {
        listView.setOnItemClickListener(this::onItemClick);
        updateList();
    }

    /**
     * A null or empty list shows the empty layout. Otherwise the adapter wraps the fragment's own
     * list rather than a copy, so changes to its leads appear on the next redraw.
     */
    public void updateList() {
        if (leads == null || leads.isEmpty()) {
            emptyLinearLayout.setVisibility(View.VISIBLE);
        } else {
            LeadsAdapter adapter = new LeadsAdapter(getLifecycleActivity(), leads);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
        }
    }

    private static class ViewHolder {
        TextView titleView;
        TextView dateView;
    }

    /**
     * The adapter keeps its own reference to the list and reuses row views through ViewHolder
     * tags.
     */
    private class LeadsAdapter extends ArrayAdapter<Lead> {
        private final Context context;
        private final List<Lead> leads;
        private final Spannable unreadMarker;

        LeadsAdapter(Context context, List<Lead> leads) {
            super(context, 0, leads);

            this.context = context;
            this.leads = leads;

            // The coloured marker is built once per adapter and appended to every unread title,
            // rather than being rebuilt for each row.
            this.unreadMarker = new SpannableString("(Unread)");
            this.unreadMarker.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_pink)), 0, this.unreadMarker.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        @Override
        public Lead getItem(int position) {
            return leads.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply positions, so an id follows the slot, not the lead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            ViewHolder viewHolder;

            // A row is inflated only when no recycled view is offered. Its holder is stored as the
            // tag, so later reuse skips the findViewById calls.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.row_agent_lead, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.titleView = row.findViewById(R.id.lbl_title);
                viewHolder.dateView = row.findViewById(R.id.lbl_date);
                row.setTag(viewHolder);
            } else viewHolder = (ViewHolder) row.getTag();

            Lead lead = getItem(position);
            // A viewed lead shows its plain name. An unread lead named "Ann Lee" shows "Ann Lee
            // (Unread)", with only the marker in red.
            if (lead.isViewed()) {
                viewHolder.titleView.setText(lead.getName());
            } else {
                viewHolder.titleView.setText(new SpannableStringBuilder(lead.getName())
                        .append(' ').append(unreadMarker));
            }
            viewHolder.dateView.setText(lead.getDate());

            return row;
        }
    }
}
