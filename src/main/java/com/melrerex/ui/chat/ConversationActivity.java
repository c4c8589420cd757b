/*
 * Shows one chat conversation. The launching intent supplies the conversation id and toolbar
 * details; onCreate reads them and requests the conversation, and when it arrives
 * onConversationLoaded builds the toolbar and requests the messages, which showMessages puts in
 * the list. The conversation and messages fields are shared state that later steps rely on:
 * refreshes on resume, incoming-message reloads and blocking wait until the conversation has
 * loaded, and a sent message is appended to messages locally. Each repository call is scheduled
 * through RxSchedulers, bound to the activity lifecycle, and reports to a success and failure
 * callback pair, where failures show a toast or the error view.
 */
package com.melrerex.ui.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrerex.API.models.ChatMessage;
import com.melrerex.API.models.ChatMessageResult;
import com.melrerex.API.models.ChatMessages;
import com.melrerex.API.models.ChatPerson;
import com.melrerex.API.models.ChatPredefinedMessage;
import com.melrerex.API.models.ChatSettings;
import com.melrerex.API.models.Conversation;
import com.melrerex.API.models.UserAcl;
import com.melrerex.API.response.HARResponse;
import com.melrerex.HARApplication;
import com.melrerex.Utils.AppSession;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.agent.AgentDetailsActivity;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.home.notifications.NotificationsCenterActivity;
import com.melrerex.ui.listing_details.ListingDetailsActivity;
import com.melrerex.ui.view.BottomSheetListView;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.ui.web_view.WebViewActivity;
import com.instabug.apm.b22;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;
import com.instabug.apm.pl1;
import com.melrerex.Utils.UserSession;
import com.squareup.picasso.Picasso;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implements the adapter's long-click callback so that a held message is copied to the clipboard.
 */
public class ConversationActivity extends BaseActivity2 implements ConversationAdapter.MessageLongClickListener {

	/**
	 * Intent extra keys; createIntent writes each one and onCreate reads it back with the same
	 * key.
	 */
	private static final String CONVERSATION_ID = "CONVERSATION_ID";

	private static final String CHAT_TOOLBAR_PHOTO = "CHAT_TOOLBAR_PHOTO";

	private static final String CHAT_TOOLBAR_NAME = "CHAT_TOOLBAR_NAME";

	private static final String CHAT_TOOLBAR_ADDRESS = "CHAT_TOOLBAR_ADDRESS";

	private static final String CHAT_TOOLBAR_ID = "CHAT_TOOLBAR_ID";

	private static final String MEMBER_NUMBER = "MEMBER_NUMBER";

	@BindView(com.melrerex.androidapp.R.id.progressBar)
	SmoothProgressBar progressBar;

	@BindView(R.id.conversationRelativeLayout)
	RelativeLayout conversationRelativeLayout;

	@BindView(R.id.listView)
	ListView listView;

	@BindView(R.id.predefinedMessagesButton)
	ImageView predefinedMessagesButton;

	@BindView(R.id.messageText)
	EditText messageText;

	@BindView(R.id.error_view)
	ErrorView errorView;

	/**
	 * Read from the intent; -1 means the extra was absent, and onCreate then finishes the
	 * activity.
	 */
	private int conversationId;

	private String toolbarPhoto;

	private String toolbarName;

	private String toolbarAddress;

	/**
	 * Listing id passed by createIntent; it becomes listingId only when the loaded conversation is
	 * of listing type.
	 */
	private String toolbarId;

	/**
	 * Stays -1 when no member number was passed; the view-profile menu item shows only for values
	 * of zero or more.
	 */
	private int memberNumber = -1;

	/**
	 * Null until setupToolbar copies toolbarId for a listing conversation; a non-empty value shows
	 * the view-property menu item.
	 */
	private String listingId;

	/**
	 * Null until onConversationLoaded runs; onResume, onNewMessage and blockUser skip their work
	 * while it is null.
	 */
	private Conversation conversation;

	/**
	 * Replaced by each successful message load and appended to after a successful send;
	 * showMessages hands it to the adapter.
	 */
	private List<ChatMessage> messages;

	/**
	 * Builds the launch intent from the application context. The listing id is stored under the
	 * toolbar-id key, and the member number string is parsed with Integer.valueOf and stored only
	 * when pl1.p accepts it; otherwise onCreate falls back to -1.
	 */
	public static Intent createIntent(int conversationId, String toolbarName, String toolbarAddress, String
			toolbarPhotoUrl, String listingId, String memberNumber) {
		Intent intent = new Intent(HARApplication.getInstance(), ConversationActivity.class);
		intent.putExtra(CONVERSATION_ID, conversationId);
		intent.putExtra(CHAT_TOOLBAR_PHOTO, toolbarPhotoUrl);
		intent.putExtra(CHAT_TOOLBAR_NAME, toolbarName);
		intent.putExtra(CHAT_TOOLBAR_ADDRESS, toolbarAddress);
		intent.putExtra(CHAT_TOOLBAR_ID, listingId);
		if (pl1.p(memberNumber)) {
			intent.putExtra(MEMBER_NUMBER, Integer.valueOf(memberNumber));
		}
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation);
		ButterKnife.bind(this);

		AppSession.checkSession();

		this.conversationId = getIntent().getIntExtra(CONVERSATION_ID, -1);
		this.toolbarPhoto = getIntent().getStringExtra(CHAT_TOOLBAR_PHOTO);
		this.toolbarName = getIntent().getStringExtra(CHAT_TOOLBAR_NAME);
		this.toolbarAddress = getIntent().getStringExtra(CHAT_TOOLBAR_ADDRESS);
		this.toolbarId = getIntent().getStringExtra(CHAT_TOOLBAR_ID);
		this.memberNumber = getIntent().getIntExtra(MEMBER_NUMBER, -1);

		Timber.d("conversationId: %d | toolbarName: %s | toolbarAddress: %s | toolbarId: %s | memberNumber: %d",
				conversationId, toolbarName,
				toolbarAddress, toolbarId, memberNumber);

		// Without a conversation id there is nothing to load, so the error is logged and the
		// activity closes before any toolbar setup or request.
		if (conversationId == -1) {
			Timber.e(new InvalidParameterException());
			finish();
			return;
		}

		toolbar.setNavigationIcon(R.drawable.ic_close_white);
		toolbar.setTitle("");
		// The predefined-messages button appears only for users holding the Chat ACL.
		predefinedMessagesButton.setVisibility(UserSession.hasAcl(UserAcl.Chat) ? View.VISIBLE : View.GONE);

		// onMessagesLoaded hides the bar after a message load succeeds.
		progressBar.setVisibility(View.VISIBLE);
		loadConversation();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_conversation, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs again after setupToolbar calls invalidateOptionsMenu, so the view-property item
		// appears once listingId is known; for example, a memberNumber of -1 hides the profile
		// item.
		menu.findItem(R.id.menu_view_profile).setVisible(memberNumber >= 0);
		menu.findItem(R.id.menu_view_property).setVisible(!TextUtils.isEmpty(listingId));
		menu.findItem(R.id.menu_block).setVisible(UserSession.hasMemberNumber());
		return true;
	}

	/**
	 * Each handled item returns true; the profile item passes memberNumber back as a string, and
	 * the view-property item passes listingId with a null second argument.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
			case R.id.menu_chat_list:
				intent = NotificationsCenterActivity.createIntent(this);
				startActivity(intent);
				return true;
			case R.id.menu_view_property:
				intent = ListingDetailsActivity.createIntent(this, listingId, null);
				startActivity(intent);
				return true;
			case R.id.menu_view_profile:
				intent = AgentDetailsActivity.createIntent(this, String.valueOf(memberNumber));
				startActivity(intent);
				return true;
			case R.id.menu_view_transcript:
				exportTranscript();
				return true;
			case R.id.menu_block:
				confirmBlock();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.logScreenView(this, "chat");
		// On the first resume the conversation is still loading and onConversationLoaded fetches
		// the messages itself, so this refresh only covers later resumes.
		if (conversation != null) {
			loadMessages();
		}
		// A new subscription is made on each resume, its lifetime tied to the activity through
		// bindToLifecycle; every event goes to onNewMessage.
		b22.a().d().compose(RxSchedulers.applySchedulers())
				.compose(bindToLifecycle())
				.subscribe(this::onNewMessage, Timber::e);
	}

	@OnClick(R.id.predefinedMessagesButton)
	public void onPredefinedMessagesButtonClick() {
		// Settings are fetched again on each tap, with a progress indicator, and the list is shown
		// from onSettingsLoaded.
		DataRepository.getInstance().getChatSettings()
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(withProgress("Loading…"))
				.compose(bindToLifecycle())
				.subscribe(this::onSettingsLoaded, this::onSettingsError);
	}

	@OnClick(R.id.messageSubmitButton)
	public void onMessageSubmitButtonClick() {
		String message = messageText.getText().toString();
		// An empty field is rejected here; sendMessage reads the text again on its own, which lets
		// the predefined-message path reuse it.
		if (message.isEmpty()) {
			Toast.makeText(ConversationActivity.this, "Please enter a message to send.", Toast.LENGTH_SHORT).show();
			return;
		}
		sendMessage();
	}

	@Override
	public void onMessageLongClick(ChatMessage message) {
		// Copies the message text as plain text, replacing the current primary clip.
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("Chat Message", message.getMessage());
		clipboard.setPrimaryClip(clip);
		Toast.makeText(ConversationActivity.this, "Message copied to clipboard.", Toast.LENGTH_SHORT).show();
	}

	private void loadConversation() {
		// First loading step only; onConversationLoaded chains the message load so the toolbar is
		// built from the conversation type first.
		DataRepository.getInstance().getConversation(conversationId)
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(bindToLifecycle())
				.subscribe(this::onConversationLoaded, this::onConversationError);
	}

	private void loadMessages() {
		// The null second argument is passed through to the repository as it stands; each result
		// replaces the messages field in onMessagesLoaded.
		DataRepository.getInstance().getConversationMessages(conversationId, null)
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(bindToLifecycle())
				.subscribe(this::onMessagesLoaded, this::onMessagesError);
	}

	private void exportTranscript() {
		// The transcript string is handed to WebViewActivity by onTranscriptReady.
		DataRepository.getInstance().getChatTranscript(conversationId)
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(withProgress("Preparing chat transcript…"))
				.compose(bindToLifecycle())
				.subscribe(this::onTranscriptReady, this::onTranscriptError);
	}

	private void confirmBlock() {
		// Blocking happens only from the BLOCK button; CANCEL has no listener, so it just
		// dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure that you want to block this person? They will not be able to start " +
				"conversations with you in the future. You can manage your block list at any time.");
		builder.setPositiveButton("BLOCK", this::blockUser);
		builder.setNegativeButton("CANCEL", null);
		builder.create().show();
	}

	private void blockUser(DialogInterface dialog, int which) {
		// The recipient is read from the loaded conversation, so nothing is done until
		// onConversationLoaded has run.
		if (conversation == null) {
			return;
		}
		// Sends the recipient's user id and name; a success finishes the activity.
		ChatPerson recipient = conversation.getPeople().getRecipient();
		DataRepository.getInstance().blockChatUser(recipient.getUserId(), recipient.getName())
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(withProgress("Blocking…"))
				.compose(bindToLifecycle())
				.subscribe(this::onBlockSucceeded, this::onBlockFailed);
	}

	private void setupToolbar() {
		// Reads conversation, which is set just before the only call in onConversationLoaded.
		// Listing conversations get a photo, name and address header and enable the property item;
		// all others get the profile header.
		if (conversation.getConversationData().isTypeListing()) {
			listingId = toolbarId;
			setupListingToolbar(toolbarPhoto, toolbarName, toolbarAddress);
		} else {
			setupProfileToolbar(toolbarPhoto, toolbarName);
		}

		// Makes onPrepareOptionsMenu run again with the new listingId.
		invalidateOptionsMenu();
	}

	private void showPredefinedMessages(List<ChatPredefinedMessage> predefinedMessages) {
		// Capacity is the user's count plus the three built-in replies appended after them; two
		// saved messages, for example, give a five-item list with the built-ins at positions 2 to
		// 4.
		List<String> messages = new ArrayList<>(predefinedMessages.size() + 3);
		for (ChatPredefinedMessage predefinedMessage : predefinedMessages) {
			messages.add(predefinedMessage.getMessage());
		}

		messages.add("Hi there, how can I help you?");
		messages.add("Hello! I'm a little busy at the moment, hang on...");
		messages.add("I'll find that information for you soon.");

		RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout
				.dialog_predefined_messages, null);
		BottomSheetListView listView = view.findViewById(R.id.list_view);
		listView.setAdapter(new ArrayAdapter<>(this, R.layout.row_item_predefined_message, android.R.id
				.text1, messages));

		final BottomSheetDialog dialog = new BottomSheetDialog(this);
		dialog.setContentView(view);

		// The add button opens ChatSettingsActivity; picking a row fills the field and sends that
		// text. The lambda captures this local list, which shadows the messages field.
		view.findViewById(R.id.add_button).setOnClickListener(v -> onAddPredefinedMessageClick(dialog, v));
		listView.setOnItemClickListener((parent, v, position, id) -> onPredefinedMessagePicked(messages, dialog,
				parent, v, position, id));
		dialog.setTitle("Predefined Messages");
		dialog.show();
	}

	private void sendMessage() {
		String message = messageText.getText().toString();
		// A local copy of the message, stamped with the current time in seconds and the session
		// user, is appended to the list once the server confirms, so no reload is needed.
		final ChatMessage chatMessage = new ChatMessage();
		chatMessage.setMessage(message);
		chatMessage.setCreated_date(System.currentTimeMillis() / 1000);
		chatMessage.setUserId(AppSession.getUserId());
		chatMessage.setUsername(AppSession.getUsername());

		// Only the conversation id and text go to the server; the result serves only to trigger
		// onMessageSent.
		DataRepository.getInstance().sendChatMessage(conversationId, message)
				.toObservable()
				.compose(RxSchedulers.applySchedulers())
				.compose(withProgress("Sending…"))
				.compose(bindToLifecycle())
				.subscribe(result -> onMessageSent(chatMessage, result), this::onSendFailed);
	}

	private void showMessages() {
		// The adapter is created on the first load, and only then does the list jump to the last
		// item; later loads pass the new list to setMessages.
		ConversationAdapter adapter = (ConversationAdapter) listView.getAdapter();
		if (adapter == null) {
			adapter = new ConversationAdapter(this, messages, this);
			listView.setAdapter(adapter);
			listView.setSelection(listView.getAdapter().getCount() - 1);
		} else {
			adapter.setMessages(messages);
		}

		conversationRelativeLayout.setVisibility(View.VISIBLE);
		// A conversation holding exactly one message opens the keyboard on the input field; with
		// more messages focus is left alone.
		if (messages.size() == 1) {
			messageText.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.showSoftInput(messageText , 0);
		}
	}

	private void setupProfileToolbar(String toolbarAgentPhotoUrl, String toolbarAgentName) {
		View view = getLayoutInflater().inflate(R.layout.conversation_toolbar_profile, toolbar, false);
		TextView agent_name = view.findViewById(R.id.agent_name);
		agent_name.setText(toolbarAgentName);
		// Picasso rejects an empty path but treats null as no image, so an empty URL is turned
		// into null and the placeholder shows.
		Picasso.get()
				.load(TextUtils.isEmpty(toolbarAgentPhotoUrl) ? null : toolbarAgentPhotoUrl)
				.fit()
				.centerCrop()
				.placeholder(R.drawable.placeholder_agent_grey)
				.into((ImageView) view.findViewById(R.id.agent_photo));
		// The custom view carries the header, since onCreate cleared the toolbar title.
		getSupportActionBar().setCustomView(view);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
	}

	private void setupListingToolbar(String toolbarListingPhotoUrl, String toolbarListingName, String
			toolbarListingAddress) {
		View view = getLayoutInflater().inflate(R.layout.conversation_toolbar_listing, toolbar, false);
		TextView name = view.findViewById(R.id.name_text);
		name.setText(toolbarListingName);
		TextView address = view.findViewById(R.id.address_text);
		address.setText(toolbarListingAddress);
		// The listing placeholder also serves as the error image when the photo fails to load.
		Picasso.get()
				.load(TextUtils.isEmpty(toolbarListingPhotoUrl) ? null : toolbarListingPhotoUrl)
				.fit()
				.centerCrop()
				.placeholder(R.drawable.placeholder_listing)
				.error(R.drawable.placeholder_listing)
				.into((ImageView) view.findViewById(R.id.listing_photo));
		getSupportActionBar().setCustomView(view);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
	}

	private void onConversationLoaded(Conversation conversation) throws Throwable {
		// Stored before setupToolbar reads it, then the message load starts.
		this.conversation = conversation;

		setupToolbar();
		loadMessages();
	}

	/**
	 * The conversation stays null after this, so no messages load and the handlers that need it do
	 * nothing.
	 */
	private void onConversationError(Throwable t) throws Throwable {
		AppUtils.handleError(t);
		errorView.setError(t);
		errorView.setVisibility(View.VISIBLE);
	}

	private void onMessagesLoaded(ChatMessages chatMessages) throws Throwable {
		// Each successful load replaces the whole list object with the server's list.
		progressBar.setVisibility(View.GONE);
		messages = chatMessages.getMessages();
		showMessages();
	}

	private void onMessagesError(Throwable t) throws Throwable {
		String message = AppUtils.getErrorMessage(t, "Updating messages failed.");
		// Once messages are on screen a failed refresh only shows a toast; before the first
		// success it shows the full error view.
		if (conversationRelativeLayout.getVisibility() == View.VISIBLE) {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		} else {
			errorView.setError(t);
			errorView.setVisibility(View.VISIBLE);
		}
	}

	private void onTranscriptReady(String transcript) throws Throwable {
		Intent intent = WebViewActivity.createIntent(this, "Chat Transcript", transcript, true, true);
		startActivity(intent);
	}

	private void onTranscriptError(Throwable t) throws Throwable {
		Toast.makeText(this, AppUtils.getErrorMessage(t, "Preparing chat transcript failed."), Toast.LENGTH_SHORT).show();
	}

	/**
	 * The response body is not inspected; closing the chat is the only effect of a successful
	 * block.
	 */
	private void onBlockSucceeded(HARResponse response) throws Throwable {
		finish();
	}

	private void onBlockFailed(Throwable t) throws Throwable {
		Toast.makeText(this, AppUtils.getErrorMessage(t, "Blocking user failed."), Toast.LENGTH_LONG).show();
	}

	private void onSettingsLoaded(ChatSettings chatSettings) throws Throwable {
		// A null settings result gets the same message as a failed request.
		if (chatSettings != null) {
			showPredefinedMessages(chatSettings.getPredefinedMessages());
		} else {
			Toast.makeText(this, "Loading your chat settings failed.", Toast.LENGTH_SHORT).show();
		}
	}

	private void onSettingsError(Throwable t) throws Throwable {
		Toast.makeText(this, AppUtils.getErrorMessage(t, "Loading your chat settings failed."), Toast.LENGTH_SHORT).show();
	}

	private void onNewMessage(ChatMessage chatMessage) throws Throwable {
		// Events for this conversation reload the messages once it has loaded; events for any
		// other conversation go to AppSession.handleIncomingMessage.
		if (chatMessage.getConversationId() == conversationId) {
			if (conversation != null) {
				loadMessages();
			}
		} else {
			AppSession.handleIncomingMessage(chatMessage);
		}
	}

	/**
	 * The sheet is dismissed after settings open; the next tap fetches fresh settings and rebuilds
	 * the list.
	 */
	private void onAddPredefinedMessageClick(BottomSheetDialog dialog, View v) {
		startActivity(new Intent(this, ChatSettingsActivity.class));
		dialog.dismiss();
	}

	private void onPredefinedMessagePicked(List<String> messages, BottomSheetDialog dialog, AdapterView<?> parent,
										   View v, int position, long id) {
		// position indexes the combined list built in showPredefinedMessages, where the built-ins
		// follow the user's own messages; this path skips the empty check in
		// onMessageSubmitButtonClick.
		messageText.setText(messages.get(position));
		sendMessage();
		dialog.dismiss();
	}

	private void onMessageSent(ChatMessage message, ChatMessageResult result) throws Throwable {
		// Appends the local copy, refreshes the adapter, then clears the input; on failure
		// onSendFailed leaves the text in place.
		messages.add(message);
		showMessages();
		messageText.setText(null);
	}

	private void onSendFailed(Throwable t) throws Throwable {
		Toast.makeText(this, AppUtils.getErrorMessage(t, "Submitting message failed."), Toast.LENGTH_SHORT).show();
	}
}
