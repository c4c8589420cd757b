/*
 * A vertical LinearLayout that shows a favorited listing's note and the folders it is in, and
 * reports taps to a FavoriteSectionListener. Every constructor inflates the layout into the view
 * itself and binds the child views through setUpViews. The owner then calls updateFavoriteSection
 * with current data, which shows or hides the whole section and rebuilds the folder chips. Taps on
 * the note, the delete icon, the chips and the two folder buttons go to listener, with note
 * deletion confirmed in a dialog first; while listener is null, taps have no effect.
 */
package com.melrerex.ui.listing_details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import butterknife.BindView
import butterknife.ButterKnife

import com.melrerex.API.models.FavoriteFolder
import com.melrerex.androidapp.R
import com.melrerex.ViewUtils
import com.melrerex.Utils.UserSession
import com.nex3z.flowlayout.FlowLayout

class FavoriteSectionView : LinearLayout {
    /**
     * Callbacks the owning screen implements; this view holds no favorite state of its own and
     * only forwards user intent.
     */
    interface FavoriteSectionListener {
        fun onVisibilityChanged(visible: Boolean)

        fun onNoteEditRequested()

        fun onNoteDeleted()

        fun onFolderSelected(folder: FavoriteFolder)

        fun onFoldersEditRequested()

        fun onFoldersDeleteRequested()
    }

    constructor(context: Context) : super(context) {
        setUpViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUpViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setUpViews()
    }
    var listener: FavoriteSectionView.FavoriteSectionListener? = null

    private val inflater = LayoutInflater.from(context)

    /**
     * Property initializers run before each secondary constructor's body, so these fields start as
     * null and are then filled by ButterKnife in setUpViews rather than reset afterwards.
     */
    @JvmField
    @BindView(R.id.hero_header)
    var heroHeader: TextView? = null

    @JvmField
    @BindView(R.id.favorite_note_text)
    var noteText: TextView? = null

    @JvmField
    @BindView(R.id.favorite_note_delete_icon)
    var noteDeleteIcon: ImageView? = null

    @JvmField
    @BindView(R.id.favorite_note_layout)
    var noteLayout: RelativeLayout? = null

    @JvmField
    @BindView(R.id.folders_layout)
    var foldersLayout: FlowLayout? = null

    @JvmField
    @BindView(R.id.folders_edit_button)
    var foldersEditButton: TextView? = null

    @JvmField
    @BindView(R.id.folders_delete_button)
    var foldersDeleteButton: TextView? = null

    private fun setUpViews() {
        // Passing this as root attaches the layout's views directly under this LinearLayout.
        View.inflate(context, R.layout.view_property_detail_favorite_section, this)
        ButterKnife.bind(this)

        orientation = VERTICAL
        noteText?.setOnClickListener { handleNoteTextClick(it) }
        noteDeleteIcon?.setOnClickListener { handleNoteDeleteClick(it) }

        // The folder area is shown only to logged-in users; updateFavoriteSection checks this
        // again because login state can change after construction.
        foldersLayout?.let { ViewUtils.setVisible(it, UserSession.isLoggedIn()) }
        foldersEditButton?.setOnClickListener { handleFoldersEditClick(it) }
        foldersDeleteButton?.setOnClickListener { handleFoldersDeleteClick(it) }
    }

    /**
     * The listener hears the requested visible flag even when the section stays hidden; e.g.
     * visible true while logged out reports true but hides the view.
     */
    fun updateFavoriteSection(visible: Boolean, note: String?, folders: List<FavoriteFolder>?) {
        listener?.onVisibilityChanged(visible)

        foldersLayout?.let { ViewUtils.setVisible(it, UserSession.isLoggedIn()) }

        if (UserSession.isLoggedIn() && visible) {
            ViewUtils.setVisible(this, true)
            // A null note becomes an empty string, which hides the delete icon.
            updateNoteView(visible, note ?: "")
            populateFolders(folders ?: emptyList())
        } else {
            ViewUtils.setVisible(this, false)
        }
    }

    private fun updateNoteView(visible: Boolean, note: String) {
        if (visible) {
            noteLayout?.let { ViewUtils.setVisible(it, true) }
            noteText?.text = note
            // The delete icon appears only for a note with non-whitespace text, so a note of just
            // spaces shows no icon.
            noteDeleteIcon?.let { ViewUtils.setVisible(it, note.isNotBlank()) }
        } else {
            noteText?.let { ViewUtils.setVisible(it, false) }
        }
    }

    private fun populateFolders(folders: List<FavoriteFolder>) {
        // The last two children of the folders layout stay; folder chips go before them.
        foldersLayout?.run {
            // Clears old chips but keeps the last two children; e.g. with 5 children it removes 3
            // from index 0, and with fewer than 2 it removes none.
            removeViews(0, (childCount - 2).coerceAtLeast(0))
        }

        for (folder in folders) {
            // attachToRoot is false so the chip gets the flow layout's params but is added
            // manually at a chosen index.
            val view = inflater.inflate(R.layout.view_property_detail_favorite_section_item_folder_chip, foldersLayout, false) as TextView
            view.text = folder.name
            view.setOnClickListener {
                handleFolderClick(folder, it)
            }
            // If foldersLayout is missing, the chip is dropped and the loop goes on.
            val childCount = foldersLayout?.childCount ?: continue

            // Inserting at childCount minus 2 keeps chips in list order ahead of the two fixed
            // children: the first chip goes to index 0 and the next, with 3 children present, to
            // index 1.
            foldersLayout?.addView(view, (childCount - 2).coerceAtLeast(0))
        }
    }

    private fun handleNoteTextClick(view: View) {
        listener?.onNoteEditRequested()
    }

    private fun handleNoteDeleteClick(view: View) {
        confirmNoteDelete()
    }

    private fun confirmNoteDelete() {
        // Only the positive button notifies the listener; CANCEL has no handler and the dialog
        // simply closes.
        val alert = AlertDialog.Builder(context)
            .setMessage("Are you sure you want to delete this note?")
            .setPositiveButton("DELETE") { dialog, _ ->
                listener?.onNoteDeleted()
                dialog.dismiss()
            }
            .setNegativeButton("CANCEL", null)
            .show()
    }

    private fun handleFolderClick(folder: FavoriteFolder, view: View) {
        listener?.onFolderSelected(folder)
    }

    private fun handleFoldersEditClick(view: View) {
        listener?.onFoldersEditRequested()
    }

    private fun handleFoldersDeleteClick(view: View) {
        listener?.onFoldersDeleteRequested()
    }
}
