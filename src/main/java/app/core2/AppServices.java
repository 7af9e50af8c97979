/*
 * Static helpers shared across the app. init builds the dependency component from an AppModule and
 * injects the App into it. A lazily created Picasso backs all the image loaders, which fall back
 * to the default profile drawable when a path is empty. installHelpshift needs setCallback to have
 * set the provider first. It validates the trimmed key, domain and app id, then queues the install
 * on the support task runner. The remaining methods are small string, date and preferences
 * helpers.
 */
package app.core2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.ImageView;

import app.di.AppComponent;
import app.di.AppModule;
import app.di.Marker;
import app.config.ApplicationInitTask;
import app.support.util.executor.SupportImpl;
import app.support.util.executor.SupportProvider;
import app.support.util.executor.TaskRunner;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.PublicUser;
import com.helpshift.Core;
import com.helpshift.exceptions.InstallException;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import core.sdk.api.setup.ApiUtils;

/**
 * Used just as a wrapper for other classes
 */
public final class AppServices {

	/**
	 * Set only by getPicasso and shared by every image load afterwards.
	 */
	public static Picasso picasso;

	/**
	 * Holds the AppComponent built by init; other code reads it through this field.
	 */
	public static Marker component;

	public static void init(App app) {
		AppModule module = new AppModule(app);
		AppComponent.Builder builder = new AppComponent.Builder(null);
		builder.appModule = module;
		if (builder.appModule == null) {
			throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
		}

		// The component is built from the builder carrying the module, and then the App's members
		// are injected from it.
		component = new AppComponent(builder, null);
		((AppComponent) component).appMembersInjector.injectMembers(app);
	}

	/**
	 * Falls back to the default picture through loadImage when the current user's picture path is
	 * null or empty.
	 */
	public static void loadDefaultImage2(Context c, ImageView iv) {
		String imagePath = App.instance.getUserPicture();
		loadImage(c, iv, imagePath);
	}

	/**
	 * Stores the current time in milliseconds under KEY_APP_USER_REGISTRATION_2. apply writes it
	 * asynchronously.
	 */
	public static void markRegistration(Context context) {
		SharedPreferences.Editor localEditor =
				context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit();
		localEditor.putLong("KEY_APP_USER_REGISTRATION_2",
				Calendar.getInstance().getTime().getTime());
		localEditor.apply();
	}

	/**
	 * {@link Picasso} with defaults set.
	 */
	@Deprecated
	public static Picasso getPicasso(Context context) {
		// Picasso is created once. After that the context argument is ignored, even when it is
		// null, and only the first call's application context is used.
		if (picasso == null)
			if (context != null) 
			{
				Context applicationContext = context.getApplicationContext();
				PicassoErrorLogger errorLogger = new PicassoErrorLogger();

				// The builder's defaults: download cache, memory LRU cache, executor and identity
				// request transformer.
				picasso = new Picasso.Builder(applicationContext)
						.listener(errorLogger)
						.indicatorsEnabled(false)
						.loggingEnabled(false)
						.build();
			}
			else {
				throw new IllegalArgumentException("Context must not be null.");
			}

		return picasso;
	}

	/**
	 * True for null or "". For example, isEmpty("") and isEmpty(null) are true, while isEmpty(" ")
	 * is false because a space counts as length 1.
	 */
	public static boolean isEmpty(String arg) {
		if (arg != null)
			if (arg.length() == 0)
				return true;

		return arg == null;
	}

	/**
	 * Two nulls compare equal, and a null never equals a non-null string.
	 */
	public static boolean equalsNullable(String aStr, String bStr) {
		return aStr == null ? bStr == null : aStr.equals(bStr);
	}

	/**
	 * The user must not be null. A profile image whose path is empty still ends in the default
	 * image through loadImage.
	 */
	public static void loadUserImage(
			Context context, ImageView imageView, PublicUser user
	) {
		if (user.getProfileImage() != null) {
			loadImage(context, imageView, user.getProfileImage().getPath());
		} else {
			loadDefaultImage(context, imageView);
		}
	}

	/**
	 * Registers the support part's provider; installHelpshift needs it.
	 */
	public static void setCallback(
			Core.ApiProvider delegate
	) {
		// installHelpshift reads this field.
		ApiUtils.instance = delegate;
	}

	/**
	 * setCallback must have set the provider first. Checks run in order: api key, domain, app id.
	 * The first invalid value throws. The install itself runs on the support part's task runner.
	 */
	public static void installHelpshift(Application application, String apiKey, String domain, String appId, Map<String, Object> customConfig) throws InstallException {
		// This check throws an Error, not an InstallException, so callers catching only
		// InstallException will not catch it.
		if (ApiUtils.instance == null) {
			throw new ExceptionInInitializerError("com.helpshift.Core.init() method not called");
		}
		// Each non-empty value is trimmed. " key " becomes "key", while an all-space key trims to
		// "" and then fails the empty check below.
		String trimmedApiKey = apiKey;
		if (!TextUtils.isEmpty(apiKey)) {
			trimmedApiKey = apiKey.trim();
		}
		String trimmedDomain = domain;
		if (!TextUtils.isEmpty(domain)) {
			trimmedDomain = domain.trim();
		}
		String trimmedAppId = appId;
		if (!TextUtils.isEmpty(appId)) {
			trimmedAppId = appId.trim();
		}
		if (TextUtils.isEmpty(trimmedApiKey)) {
			throw new InstallException("The api key used in the Core.install(application, apiKey, domain, appId) is not valid!");
		} else if (isValidDomain(trimmedDomain)) {
			if (isValidAppId(trimmedAppId)) {
				TaskRunner dispatcher = SupportProvider.instance;
				ApplicationInitTask installTask = new ApplicationInitTask(application, trimmedApiKey, trimmedDomain, trimmedAppId, customConfig);
				// The cast requires SupportProvider.instance to be a SupportImpl. Any other runner
				// causes a ClassCastException.
				SupportImpl f = (SupportImpl) dispatcher;
				f.execute(installTask);
			} else {
				throw new InstallException("The app id used in the Core.install(application, apiKey, domain, appId) is not valid!");
			}
		} else {
			throw new InstallException("The domain name used in the Core.install(application, apiKey, domain, appId) is not valid!");
		}
	}

	/**
	 * A host name such as "example.helpshift.com".
	 */
	public static boolean isValidDomain(String domain) {
		return !TextUtils.isEmpty(domain) && Patterns.DOMAIN_NAME.matcher(domain).matches();
	}

	/**
	 * A non-empty id without white space.
	 */
	public static boolean isValidAppId(String appId) {
		return !TextUtils.isEmpty(appId) && appId.matches("\\S+");
	}

	public static void loadImage(
			Context context, ImageView imageView, String imagePath
	) {
		// A null or empty path goes straight to the default image instead of a failed request.
		if (!isEmpty(imagePath)) {
			RequestCreator request = getPicasso(context).load(imagePath);
			Picasso.Priority priority = Picasso.Priority.HIGH;
			request.priority(priority);
			// fit scales the image to the view's measured size. noFade skips the fade-in
			// animation.
			request.fit();
			request.noFade();
			// On failure, ImageLoadCallback puts the default profile drawable into the view.
			request.into(imageView, new ImageLoadCallback(imagePath, imageView));
		} else {
			loadDefaultImage(context, imageView);
		}
	}

	public static void loadDefaultImage(
			Context context,
			ImageView imageView
	) {
		RequestCreator request = getPicasso(context).load(R.drawable.img_profil_default);
		request.noFade();
		// No callback is needed here, since this drawable is already the fallback.
		request.into(imageView, null);
	}

	/**
	 * Compares year and day of year in the default time zone, so two times on day 365 of different
	 * years are not the same day.
	 */
	public static boolean isSameDay(Date date) {
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date);
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
				cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
	}

}
