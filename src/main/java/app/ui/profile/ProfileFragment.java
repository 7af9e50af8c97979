/*
 * Shows and edits the signed-in user's profile: nickname, email, avatar and coin balance. Every
 * resume fetches the profile through UserFetchCallback, which stores the user in this fragment and
 * calls bindUser. Saving the nickname sends a patch handled by ProfilePatchCallback. A chosen
 * image goes to upload, whose PictureUploadCallback reloads the profile afterwards. The api field
 * is set by injection in onCreate, before onResume first calls loadProfile.
 */
package app.ui.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.core2.AppServices;
import app.core2.ImagePicker;
import app.databinding.ProfileBinding;
import app.di.AppComponent;
import app.redeem.RedeemFragment;
import c.c.a.validation.EditTextValidator;

import com.jalrabex.App;
import com.jalrabex.api.ApiRequests;
import com.jalrabex.api.RequestCallback;
import com.jalrabex.jalrabex.R;
import com.jalrabex.common.ui.CoinTextView;
import com.jalrabex.model.User;

import okhttp3.RequestBody;

import java.text.NumberFormat;

public class ProfileFragment extends RedeemFragment implements ImagePicker.ImageUploader {

    /**
     * Set only by UserFetchCallback; null until the first fetch succeeds, and read by bindUser and
     * the save handler.
     */
    public User user;

    public ProfileBinding binding;

    /**
     * Created in onViewCreated with this fragment as its ImageUploader; onActivityResult forwards
     * every result to it.
     */
    public ImagePicker.PickerDialog loginHelper;

    public ApiRequests api;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        loginHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs right after super.onCreate, so api is set before onResume calls
        // loadProfile.
        super.onCreate(savedInstanceState);

        ((AppComponent) AppServices.component).profileFragmentMembersInjector.injectMembers(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);

        binding = ProfileBinding.inflate(layoutInflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the fields whenever the fragment comes back to the
        // foreground.
        loadProfile();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        setHasOptionsMenu(true);

        binding.nicknameLayout.setErrorEnabled(true);
        binding.emailLayout.setErrorEnabled(true);

        EditText nicknameInput = binding.nicknameInput;
        // The built validator is stored in the input's tag; the save click reads it back and stops
        // when the required-field check fails.
        EditTextValidator.ValidatorBuilder validatorBuilder = new EditTextValidator.ValidatorBuilder(nicknameInput);
        validatorBuilder.addRequired(R.string.validation_empty_field);
        nicknameInput.setTag(validatorBuilder.build());

        binding.userImage.setOnClickListener(v -> loginHelper.showSourceChooser());

        binding.nextQuizButton.setOnClickListener(view1 -> {
            if (!((EditTextValidator) binding.nicknameInput.getTag()).validate()) {
                return;
            }

            showActivityProgress();
            String newNickname = binding.nicknameInput.getText().toString().trim();
            // The calls run as prepareForPatch, setNickname, getPatch; the trimmed nickname ends
            // up in the patch sent by updateProfile, whose callback finishes the activity on
            // success.
            user.prepareForPatch();
            user.setNickname(newNickname);
            updateProfile(user.getPatch());
        });

        CoinTextView coinText = binding.coinText;
        // Formatted with the default locale's integer grouping, so 12345 shows as 12,345 in an
        // English locale.
        long coins = App.instance.getCoinAmount();
        coinText.setText(NumberFormat.getIntegerInstance().format(coins));

        loginHelper = ImagePicker.newPicker(getBaseActivity(), this);
    }

    public final void loadProfile() {
        showActivityProgress();
        // The retry action re-runs loadProfile itself, so a retry shows progress again and sends a
        // fresh request.
        api.getProfile().enqueue(new RequestCallback<>(new UserFetchCallback(this, this::loadProfile)));
    }

    /**
     * Shows no progress itself; the save click does that first. The retry lambda captures the same
     * patch, so a retry re-sends it unchanged.
     */
    public final void updateProfile(final User.PatchUser patchUser) {
        api.updateProfile(patchUser)
                .enqueue(new RequestCallback<User>(new ProfilePatchCallback(this, () -> updateProfile(patchUser), patchUser)));
    }

    /**
     * When the user may not change the nickname the field is disabled. Otherwise a tap shows an
     * informational dialog. The avatar comes from AppServices.loadDefaultImage2, not from the user
     * object.
     */
    public void bindUser() {
        binding.nicknameInput.setText(user.getNickname());
        if (!user.isCanChangeNickname()) {
            binding.nicknameInput.setEnabled(false);
        } else {
            binding.nicknameInput.setOnClickListener(view -> {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                dialogBuilder.setMessage(R.string.profile_nickname_alert_dialog_text);
                dialogBuilder.setPositiveButton(R.string.button_ok, (dialog, which) -> dialog.dismiss());
                dialogBuilder.show();
            });
        }
        binding.emailInput.setText(user.getEmail());

        AppServices.loadDefaultImage2(getBaseActivity(), binding.userImage);
    }

    @Override
    public void upload(final RequestBody imageBody, final Uri imageUri) {

        Log.e("cash", new StringBuilder("onImageResult!!!!  ").append(imageBody.toString()).append("  URI   ").append(imageUri.toString()).toString());

        api.updateProfilePicture("profileImage.png", imageBody)
                .enqueue(new RequestCallback<Void>(new PictureUploadCallback(this, () -> upload(imageBody, imageUri), imageBody, imageUri)));

        // The chosen image is shown at once, without waiting for the upload reply.
        binding.userImage.setImageURI(imageUri);
    }
}
