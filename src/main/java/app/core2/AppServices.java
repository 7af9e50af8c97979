package app.core2;

import a.c.g.a.M;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import app.di.AppComponent;
import app.di.AppModule;
import app.di.Marker;
import app.dispatch.Dispatcher;
import app.dispatch.LruCache;
import app.dispatch.PicassoExecutorService;
import app.dispatch.RequestCreator;
import app.dispatch.Stats;
import app.dispatch.Utils;

import com.jalrabex.App;
import com.jalrabex.jalrabex.R;
import com.jalrabex.model.PublicUser;
import com.helpshift.exceptions.InstallException;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Used just as a wrapper for other classes
 */
public final class AppServices {

	public static Picasso picasso;

	public static Marker component;

	/**
	 * Must run before component is used. It builds the dependency graph and injects the app.
	 */
	public static void init(App app) {
		AppModule module = new AppModule(app);
		AppComponent.Builder builder = new AppComponent.Builder(null);
		builder.appModule = module;
		if (builder.appModule == null) {
			throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
		}

		component = new AppComponent(builder, null);
		((AppComponent) component).appMembersInjector.injectMembers(app);
	}

	/**
	 * Uses the current user's picture; a null or empty path falls back to the default image.
	 */
	public static void loadDefaultImage2(Context c, ImageView iv) {
		String imagePath = App.instance.getUserPicture();
		loadImage(c, iv, imagePath);
	}

	/**
	 * Stores the registration time as epoch milliseconds. apply writes to disk asynchronously.
	 */
	public static void markRegistration(Context context) {
		SharedPreferences.Editor localEditor =
				context.getSharedPreferences("SETTINGS", 0).edit();
		localEditor.putLong("KEY_APP_USER_REGISTRATION_2",
				Calendar.getInstance().getTime().getTime());
		localEditor.apply();
	}

	/**
	 * {@link Picasso} with defaults set.
	 */
	@Deprecated
	public static Picasso getPicasso(Context context) {
		// One shared instance is created lazily and bound to the application context. Later calls
		// ignore their context, and a null context throws only while no instance exists.
		if (picasso == null)
			if (context != null) 
			{
				Context applicationContext = context.getApplicationContext();
				PicassoErrorLogger errorLogger = new PicassoErrorLogger();

				Downloader downloader = Utils.createDefaultDownloader(applicationContext);
				LruCache cache = new LruCache(applicationContext);
				PicassoExecutorService executor = new PicassoExecutorService();
				Picasso.RequestTransformer defaults = Picasso.RequestTransformer.IDENTITY;

				Stats stats = new Stats(cache);
				Dispatcher dispatcher = new Dispatcher(applicationContext, executor, Picasso.HANDLER, downloader, cache, stats);

				picasso = new Picasso(applicationContext, dispatcher, cache, errorLogger, defaults, null, stats, null, false, false);
				picasso.n = false;
				picasso.o = false;
			}
			else {
				throw new IllegalArgumentException("Context must not be null.");
			}

		return picasso;
	}

	/**
	 * True for null or "", false for whitespace such as " ".
	 */
	public static boolean isEmpty(String arg) {
		if (arg != null)
			if (arg.length() == 0)
				return true;

		return arg == null;
	}

	/**
	 * null equals only null, and a non-null value never equals null.
	 */
	public static boolean equalsNullable(String aStr, String bStr) {
		return aStr == null ? bStr == null : aStr.equals(bStr);
	}

	public static void loadUserImage(
			Context context, ImageView imageView, PublicUser user
	) {
		// user must be non-null. Without a profile image the default picture is shown.
		if (user.getProfileImage() != null) {
			loadImage(context, imageView, user.getProfileImage().getPath());
		} else {
			loadDefaultImage(context, imageView);
		}
	}

	public static void setCallback(
			c.f.a_2 delegate
	) {
		M.o = delegate;
	}

	/**
	 * setCallback must have set M.o first. Checks run in order: api key, domain, app id. The first
	 * invalid value throws.
	 */
	public static void installHelpshift(Application application, String apiKey, String domain, String appId, Map<String, Object> customConfig) throws InstallException {
		if (M.o == null) {
			throw new ExceptionInInitializerError("com.helpshift.Core.init() method not called");
		}
		String trimmedApiKey = apiKey;
		if (!c.f.o.l.a((CharSequence) apiKey)) {
			trimmedApiKey = apiKey.trim();
		}
		String trimmedDomain = domain;
		if (!c.f.o.l.a((CharSequence) domain)) {
			trimmedDomain = domain.trim();
		}
		String trimmedAppId = appId;
		if (!c.f.o.l.a((CharSequence) appId)) {
			trimmedAppId = appId.trim();
		}
		if (c.f.o.l.a((CharSequence) trimmedApiKey)) {
			throw new InstallException("The api key used in the Core.install(application, apiKey, domain, appId) is not valid!");
		} else if (c.f.o.l.e(trimmedDomain)) {
			if (c.f.o.l.f(trimmedAppId)) {
				c.f.o.a.a_2 dispatcher = c.f.o.a.b_2.a;
				c.f.b_2 installTask = new c.f.b_2(application, trimmedApiKey, trimmedDomain, trimmedAppId, customConfig);
				c.f.o.a.e_2 f = (c.f.o.a.e_2) dispatcher;
				// The install task is queued before the follow-up is posted, so the follow-up runs
				// after it.
				f.b(installTask);
				// the follow-up task gets both the raw and the trimmed values
				c.f.c_2 cb = new c.f.c_2(application, customConfig, apiKey, domain, appId, trimmedApiKey, trimmedDomain, trimmedAppId);
				f.b.post(cb);
			} else {
				throw new InstallException("The app id used in the Core.install(application, apiKey, domain, appId) is not valid!");
			}
		} else {
			throw new InstallException("The domain name used in the Core.install(application, apiKey, domain, appId) is not valid!");
		}
	}

	public static void loadImage(
			Context context, ImageView imageView, String imagePath
	) {
		// A null or empty path shows the default image. Otherwise the load runs at high priority.
		if (!isEmpty(imagePath)) {
			RequestCreator request = getPicasso(context).load(imagePath);
			Picasso.Priority priority = Picasso.Priority.HIGH;
			request.c_4.priority(priority);
			request.e = true;
			request.d = true;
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
		request.d = true;
		request.into(imageView, null);
	}

	/**
	 * Compares year and day of year in the default time zone. Dec 31 and Jan 1 share no year, so
	 * they differ. date must be non-null.
	 */
	public static boolean isSameDay(Date date) {
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date);
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
				cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
	}

}
