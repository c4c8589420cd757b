/*
 * Lists documents and opens the tapped one in the PDF viewer. newInstance stores the document list
 * and property detail in the argument bundle, and onCreate copies them into fields. setupView then
 * builds a DocumentsAdapter over that list, with this fragment as the item click listener. An
 * options menu adds a share action that passes the property detail to ShareDocumentsActivity.
 */
package com.melrerex.ui.listing_details.mls;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.melrerex.API.models.Document;
import com.melrerex.API.models.PropertyDetail;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.listing_details.ShareDocumentsActivity;
import com.melrerex.ui.pdf_viewer.PdfViewerActivity;

import java.util.ArrayList;

public class MlsDocumentsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * These argument keys have the same spelling as DocumentsActivity's extras keys but live in a
     * separate bundle.
     */
    private static final String EXTRA_DOCUMENTS = "DOCUMENTS";
    private static final String EXTRA_PROPERTY_DETAIL = "PROPERTY_DETAIL";

    public static MlsDocumentsFragment newInstance(ArrayList<Document> documents, PropertyDetail propertyDetail) {
        MlsDocumentsFragment fragment = new MlsDocumentsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_DOCUMENTS, documents);
        args.putParcelable(EXTRA_PROPERTY_DETAIL, propertyDetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned by MlsDocumentsFragment_ViewBinding from the inflated layout and nulled again when
     * the binding is unbound.
     */
    @BindView(R.id.listView) ListView listView;

    private ArrayList<Document> documents;
    private PropertyDetail propertyDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        documents = getArguments().getParcelableArrayList(EXTRA_DOCUMENTS);
        propertyDetail = getArguments().getParcelable(EXTRA_PROPERTY_DETAIL);

        // Without this call the menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_mls_documents, menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the adapter's items being Document objects.
        Document document = (Document) parent.getItemAtPosition(position);

        Intent intent = new Intent(getLifecycleActivity(), PdfViewerActivity.class);
        // The literal keys "URL" and "title" must match what PdfViewerActivity reads.
        intent.putExtra("URL", document.getUrl());
        intent.putExtra("title", document.getName());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the share item is handled here and returns true. Any other item falls through to
        // the superclass, whose result is returned.
        if(id == R.id.menu_share) {
            Intent intent = new Intent(getContext(), ShareDocumentsActivity.class);
            intent.putExtra("property_detail", propertyDetail);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mls_documents, container, false);
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        // Uses the documents field filled in onCreate from the arguments.
        DocumentsAdapter adapter = new DocumentsAdapter(getLifecycleActivity(), this.documents);
        this.listView.setOnItemClickListener(this);
        this.listView.setAdapter(adapter);
    }

}
