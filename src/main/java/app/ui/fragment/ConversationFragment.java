/*
 * Hosts the conversation screen inside a parent IapFragment and builds a ChatController on first
 * attach, which it registers with that parent. Attaching a screenshot takes several steps:
 * requestStoragePermissionAndPick checks storage access for the API level, pickImage starts a
 * picker from the parent fragment with request code 0, onActivityResult checks the picked image
 * and stores its path on the controller, and onResume passes that path to attachScreenshot and
 * clears it. Permission results with code 89 restart the pick, and results with code 90 resume a
 * pending download in the child MessageFragment. The "isConversationShowing" flag in the shared
 * store is set true in onResume and false in onDestroy.
 */
package app.ui.fragment;

import a.c.g.a.CommonHelpers;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.attachment.ConversationStore;
import app.attachment.MessageFragment;
import app.attachment.SupportClickListener;
import app.config.IdResources;
import app.config.LayoutIds;
import app.config.StringResources;
import app.controller.ChatController;
import app.ui.callback.ConversationView;

import com.helpshift.support.HSApiData;

import java.io.File;

import org.json.JSONObject;

import support.util.FileDownloader;
import support.util.Logger2;
import support.util.MimeTypes;

public class ConversationFragment extends BaseFragment implements ConversationView {
	/**
	 * Flag store taken from HSApiData in onAttach; it receives the "screenShotDraft" and
	 * "isConversationShowing" flags.
	 */
	public ConversationStore apiData;
	/**
	 * Created only once per fragment instance, so controller state such as screenshotPath survives
	 * a detach and re-attach.
	 */
	public ChatController conversationHandler;
	public View containerView;
	/**
	 * Permission-denied snackbar from onRequestPermissionsResult; onPause dismisses it if it is
	 * still showing.
	 */
	public Snackbar snackbar;
	/**
	 * Snackbar returned by the runtime permission request; kept so onPause can dismiss it.
	 */
	public Snackbar pendingSnackbar;

	/**
	 * The cast requires the parent fragment to be an IapFragment; any other parent type throws
	 * ClassCastException.
	 */
	public IapFragment getParentFlowFragment() {
		return (IapFragment) getParentFragment();
	}

	/**
	 * Sets the draft flag before any check, so it is set even when the permission is missing.
	 * Before KitKat the picker opens at once. From KitKat up to M the grant can only be checked,
	 * so a missing permission shows a snackbar. From M on, a missing grant triggers a runtime
	 * request with code 89, and onRequestPermissionsResult resumes from there.
	 */
	public void requestStoragePermissionAndPick() {
		apiData.setFlag("screenShotDraft", true);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			pickImage();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			if (CommonHelpers.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
				// We have the permission
				pickImage();
			} else {
				// A detached fragment has no view to anchor the snackbar, so the message is
				// skipped.
				if (!isDetached()) {
					CommonHelpers.showSnackbar(getView(), StringResources.hs__permission_not_granted, Snackbar.LENGTH_SHORT);
				}
			}
		} else {
			int permission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
			if (permission != PackageManager.PERMISSION_GRANTED) {
				// We don't have the permission
				CommonHelpers.hideKeyboard(getContext(), containerView);

				// Requested through the parent fragment with code 89 and anchored on
				// containerView, which onViewCreated must already have set.
				pendingSnackbar = CommonHelpers.requestPermissions(
					getParentFragment(),
					new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
					89,
					containerView
				);
			} else {
				// We have the permission
				pickImage();
			}
		}
	}

	public final void pickImage() {
		Intent screenshotIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		boolean activityResolved = screenshotIntent.resolveActivity(getContext().getPackageManager()) != null;
		if (activityResolved) {
			getParentFragment().startActivityForResult(screenshotIntent, 0);
		} else {
			// Fall back to ACTION_GET_CONTENT
			screenshotIntent = new Intent(Intent.ACTION_GET_CONTENT);
			screenshotIntent.setType("image/*");
			// Restricts the chooser to content on the device, since onActivityResult needs a local
			// file path from the "_data" column.
			screenshotIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
			activityResolved = screenshotIntent.resolveActivity(getContext().getPackageManager()) != null;
			if (activityResolved) {
				// Uses request code 0, the only code onActivityResult acts on.
				getParentFragment().startActivityForResult(screenshotIntent, 0);
			}
		}
	}

	/**
	 * Applies two gates in order. The resolver's MIME type must be in imageMimeTypes, and the
	 * resolved file must exist and fit the size limit. Only a result that passes both becomes the
	 * controller's screenshotPath.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Image selection intent
		// NOTE: This result request path is arrived at *before* onResume
		if (requestCode == 0
			&& resultCode == Activity.RESULT_OK
			&& data != null) {

			boolean isAttachable = true;
			Activity activity = getActivity();
			Uri uri = data.getData();
			ContentResolver contentResolver = activity.getContentResolver();
			String mimeType = contentResolver.getType(uri);

			// validate whether the content returned is image or not
			if (!FileDownloader.imageMimeTypes.contains(mimeType)) {
				isAttachable = false;
				CommonHelpers.showSnackbar(activity.getCurrentFocus(), StringResources.hs__screenshot_upload_error_msg, Snackbar.LENGTH_SHORT);
			}
			if (isAttachable) {
				ChatController handler = conversationHandler;
				Activity pickerActivity = getActivity();
				Uri imageUri = data.getData();
				String screenshotPath = null;
				String path = null;
				File file = null;
				// Resolve the file path of the picked image
				try {
					// Reads the _data column as a file path. A null cursor or path, a missing
					// column or an empty cursor raises an exception, caught below, and leaves file null.
					Cursor cursor = pickerActivity.managedQuery(imageUri, new String[]{"_data"}, null, null, null);
					int columnIndex = cursor.getColumnIndexOrThrow("_data");
					cursor.moveToFirst();
					path = cursor.getString(columnIndex);
					file = new File(path);
				} catch (NullPointerException | IllegalArgumentException | IndexOutOfBoundsException e) {
					CommonHelpers.showSnackbar(pickerActivity.getCurrentFocus(), StringResources.hs__screenshot_cloud_attach_error, Snackbar.LENGTH_SHORT);
				}
				if (file != null) {
					if (!file.exists()) {
						CommonHelpers.showSnackbar(pickerActivity.getCurrentFocus(), StringResources.hs__screenshot_cloud_attach_error, Snackbar.LENGTH_SHORT);
					} else if (!MimeTypes.noSizeLimitTypes.contains(FileDownloader.getMimeType(path))
						&& file.length() > 26214400L) {
						String message = String.format(
							pickerActivity.getResources().getString(StringResources.hs__screenshot_limit_error),
							25.0F);
						CommonHelpers.showSnackbar(pickerActivity.getCurrentFocus(), message, Snackbar.LENGTH_SHORT);
					} else {
						screenshotPath = path;
					}
				}
				// Runs on every result that passed the MIME check, so a missing file, an
				// unreadable path or an oversized file replaces any earlier path with null.
				handler.screenshotPath = screenshotPath;
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		HSApiData hsApiData = new HSApiData(context);
		apiData = hsApiData.c_4;
		// A new controller is registered with the parent only here. On re-attach the existing
		// controller only gets the current child fragment manager.
		if (conversationHandler == null) {
			conversationHandler = new ChatController(this, getChildManager(), getArguments(), hsApiData);
			getParentFlowFragment().registerHandler(conversationHandler);
		} else {
			conversationHandler.fragmentManager = getChildManager();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// May be null when there is no parent fragment, so the tab reset is guarded.
		IapFragment parentFlowFragment = getParentFlowFragment();
		if (parentFlowFragment != null) {
            parentFlowFragment.selectedTab = 0;
        }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.hs__conversation_flow_fragment, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Counterpart of onResume, which sets this flag to true.
		apiData.setFlag("isConversationShowing", false);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Dismisses both snackbars so neither stays on screen after the fragment pauses.
		if (pendingSnackbar != null
			&& pendingSnackbar.isShown()) {
			pendingSnackbar.dismiss();
		}
		if (snackbar != null && snackbar.isShown()) {
			snackbar.dismiss();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Code 89 is the storage request from requestStoragePermissionAndPick. Exactly one granted
		// result is needed; an empty array from a cancelled request counts as denied. On denial
		// the snackbar's action opens the app settings through ScreenshotClickListener.
		if (requestCode == 89) {
			if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Logger2.log("Helpshift_ConFlowFrag", "Storage permission granted");
				pickImage();
			} else {
				Logger2.log("Helpshift_ConFlowFrag", "Storage permission denied");
				snackbar = Logger2.makeSnackbar(containerView, StringResources.hs__permission_denied_message, Snackbar.LENGTH_SHORT);
				snackbar.setAction(StringResources.hs__permission_denied_snackbar_action, new ScreenshotClickListener(this));
				snackbar.show();
			}
		} else if (requestCode == 90) {
			// Permission request made on behalf of the message fragment
			MessageFragment messageFragment = CommonHelpers.findMessageFragment(getChildManager());
			// Without a MessageFragment in the child manager, the result is dropped. On a grant,
			// the stored downloadRequest map must hold "attachment" as a JSONObject and "position"
			// and "downloadType" as Integers, or the casts fail.
			if (messageFragment != null && requestCode == 90) {
				if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Logger2.log("Helpshift_MessageFrag", "Storage permission granted");
					messageFragment.downloadAttachment(
						(JSONObject) messageFragment.downloadRequest.get("attachment"),
						((Integer) messageFragment.downloadRequest.get("position")).intValue(),
						((Integer) messageFragment.downloadRequest.get("downloadType")).intValue()
					);
				} else {
					Logger2.log("Helpshift_MessageFrag", "Storage permission denied");
					Snackbar deniedSnackbar = Snackbar.make(messageFragment.rootView, StringResources.hs__permission_denied_message, Snackbar.LENGTH_SHORT);
					deniedSnackbar.setAction(StringResources.hs__permission_denied_snackbar_action, new SupportClickListener(messageFragment));
					messageFragment.permissionSnackbar = deniedSnackbar;
					messageFragment.permissionSnackbar.show();
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Initialization runs once per controller; the flag is set right after so later resumes
		// skip it.
		if (!conversationHandler.initialized) {
			conversationHandler.initialize();
		}

		conversationHandler.initialized = true;
		// onActivityResult runs before onResume, so a path stored there is attached here. Clearing
		// it afterwards stops a later resume from attaching the same image again.
		if (!TextUtils.isEmpty(conversationHandler.screenshotPath)) {
			// User successfully attached the screen-shot if screenshotPath is not null, so reset the flags
			conversationHandler.attachScreenshot(
				conversationHandler.screenshotPath,
				conversationHandler.screenshotType
			);
			conversationHandler.screenshotPath = null;
		}

		apiData.setFlag("isConversationShowing", true);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Looked up before the super call. It anchors the runtime permission snackbars and the
		// keyboard hiding.
		containerView = view.findViewById(IdResources.conversation_fragment_container);
		super.onViewCreated(view, savedInstanceState);
	}
}
