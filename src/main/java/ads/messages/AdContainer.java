/*
 * Hosts one ad session's native views inside a FrameLayout and builds them from AdMessage
 * payloads. Each add method reads the child's id, position and size from the payload, places it by
 * top-left margins, registers its named commands through ApiUtils.registerCommand and in this
 * container's lists, then records it under the id in a per-type map and in the shared views map.
 * Each remove method takes the id out of both maps and reports a missing view through the
 * dispatcher if either map lacked it; otherwise it releases the child's resources and detaches it.
 * Touches and exposure changes go out as JSON objects tagged with an m_type name and with targetId
 * as m_target.
 */
package ads.messages;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ads.core.ApiUtils;
import app.helpers.AppHelpers;

/**
 * Every add path that configures its child in this class leaves that child INVISIBLE, so nothing
 * shows until the child's set_visible command runs.
 */
public class AdContainer extends FrameLayout {

    public VideoView videoView;

    public int adHeight;
    public int adWidth;

    /**
     * Identifies this container; matchesContainer compares it with a payload's container_id, and
     * it is sent as "id" in every touch and exposure message.
     */
    public int containerId;

    /**
     * Per-type lookups, each keyed by the payload "id" of the child; buttons holds both the styled
     * and the unstyled ButtonItem cases of addTextView.
     */
    public HashMap<Integer, ButtonItem> buttons;
    public HashMap<Integer, VideoItem> videoViews;
    public HashMap<Integer, RenderItem> renderViews;
    public HashMap<Integer, WebViewItem> webViews;
    public HashMap<Integer, ImageItem> imageViews;
    public HashMap<Integer, TextItem> textViews;
    public HashMap<Integer, ColorItem> colorViews;
    /**
     * Holds every child of the per-type maps under the same id; each remove method needs the id in
     * both this map and its type map before it detaches the view.
     */
    public HashMap<Integer, View> views;
    /**
     * True for an editable TextItem and false for a ButtonItem; removeTextView reads it to choose
     * between textViews and buttons.
     */
    public HashMap<Integer, Boolean> editableFlags;
    /**
     * commandNames and commands grow together: each add method appends its commands and then their
     * names in the same order, so one index points at a matching pair.
     */
    public ArrayList<String> commandNames;
    public ArrayList<Command> commands;
    /**
     * Must equal a payload's ad_session_id for matchesContainer to accept it; it is also the key
     * used to look up the active session on touch-up.
     */
    public String adSessionId;

    public boolean isAttached;
    public boolean isTouchLocked;
    public boolean isVisible;
    /**
     * While false, ACTION_UP and ACTION_POINTER_UP make this container's session the controller's
     * active session.
     */
    public boolean isMultiTouchHandled;
    /**
     * Sent as m_target on every outgoing touch and exposure message.
     */
    public int targetId;
    public boolean isPlaying;

    // Current "exposure" level
    public float exposure = 0.0f;

    // Current volume level
    public double volume = 0.0;

    // Most recent timestamp for when exposure/volume was set
    public long timestamp = 0;

    /**
     * Passed to every item constructor; the progress bar in addVideoView takes
     * ApiUtils.getContext() instead.
     */
    public Context context;

    public AdContainer(Context context, String adSessionId) {
        super(context);

        this.context = context;
        this.adSessionId = adSessionId;
        // All collections exist from construction, so the add and remove methods never meet a null
        // map or list.
        this.buttons = new HashMap<>();
        this.videoViews = new HashMap<>();
        this.renderViews = new HashMap<>();
        this.webViews = new HashMap<>();
        this.imageViews = new HashMap<>();
        this.textViews = new HashMap<>();
        this.colorViews = new HashMap<>();
        this.views = new HashMap<>();
        this.editableFlags = new HashMap<>();
        this.commandNames = new ArrayList<>();
        this.commands = new ArrayList<>();

        // Opaque black in ARGB, so any area not covered by a child shows black.
        this.setBackgroundColor(0xFF000000);
    }

    // region Accessors
    public static float getExposure(AdContainer ac) {
        return ac.exposure;
    }

    public static double getVolume(AdContainer ac) {
        return ac.volume;
    }

    /**
     * Sends the values given, not the stored exposure and volume fields; callers that want the
     * fields updated call setExposure and setVolume as well. The float exposure is widened to
     * double for putDouble.
     */
    public final void sendExposureChange(float newExposure, double newVolume) {
        JSONObject params = new JSONObject();
        ApiUtils.putInt(params, "id", containerId);
        ApiUtils.putString(params, "ad_session_id", adSessionId);
        ApiUtils.putDouble(params, "exposure", newExposure);
        ApiUtils.putDouble(params, "volume", newVolume);
        // JSONObject.put declares JSONException, so it is caught here; on failure the error is
        // logged and the message still goes out, without m_target.
        try {
            params.put("m_target", targetId);
        } catch (JSONException e) {
            AppHelpers.reportJsonError(Logger2.severe, "JSON Error in ADCMessage constructor: ", e);
        }
        if (params == null) {
            params = new JSONObject();
        }
        // The finished params go to AppHelpers.applyJsonSettings with the m_type key and the
        // "AdContainer.on_exposure_change" name, the same call the touch handler uses.
        AppHelpers.applyJsonSettings(params, "m_type", "AdContainer.on_exposure_change", params);
    }

    public static long getTimestamp(AdContainer ac) {
        return ac.timestamp;
    }

    /**
     * Each static setter returns the value it assigned, since a Java assignment expression yields
     * that value.
     */
    public static long setTimestamp(AdContainer ac, long newTimestamp) {
        return ac.timestamp = newTimestamp;
    }

    public static float setExposure(AdContainer ac, float exposure) {
        return ac.exposure = exposure;
    }

    public static double setVolume(AdContainer ac, double volume) {
        return ac.volume = volume;
    }

    public static void notifyExposureChange(AdContainer ac, float newExposure, double newVolume) {
        // Passes the given values straight through; it neither reads nor stores the exposure and
        // volume fields.
        ac.sendExposureChange(newExposure, newVolume);
    }
    // endregion

    public boolean matchesContainer(AdMessage msg) {
        // Both the container id and the ad session id must match
        return (ApiUtils.getInt(msg.payload, "container_id") == this.containerId
                && ApiUtils.getString(msg.payload, "ad_session_id").equals(this.adSessionId));
    }

    // region View Creation Helpers
    public void addImageView(AdMessage msg) {
        // The payload id keys both imageViews and views; HashMap.put replaces any earlier entry
        // under the same id.
        int id = ApiUtils.getInt(msg.payload, "id");

        ImageItem imageView = new ImageItem(context, msg, id, this);

        // Fields are read back through the item's own message payload, which the item got from
        // msg.
        JSONObject data = imageView.message.payload;
        imageView.adSessionId = ApiUtils.getString(data, "ad_session_id");
        imageView.x = ApiUtils.getInt(data, "x");
        imageView.y = ApiUtils.getInt(data, "y");
        imageView.width = ApiUtils.getInt(data, "width");
        imageView.height = ApiUtils.getInt(data, "height");
        imageView.filepath = ApiUtils.getString(data, "filepath");
        imageView.dpi = ApiUtils.getBoolean(data, "dpi");
        imageView.invertY = ApiUtils.getBoolean(data, "invert_y");
        imageView.wrapContent = ApiUtils.getBoolean(data, "wrap_content");
        // The image is loaded from the local file before the dpi step, because that step needs the
        // drawable's intrinsic size.
        imageView.setImageURI(Uri.fromFile(new File(imageView.filepath)));

        if (imageView.dpi) {
            // Scale the image to the screen density
            float density = ApiUtils.getController().getDeviceInfo().getDensity();
            // scale makes the drawn height equal payload height times density while the width
            // keeps the drawable's aspect ratio. Example: height 50, density 2.0 and an intrinsic
            // 80x100 drawable give scale 1.0, then height 100 and width 80.
            float scale = imageView.height * density / imageView.getDrawable().getIntrinsicHeight();
            imageView.height = (int) (imageView.getDrawable().getIntrinsicHeight() * scale);
            imageView.width = (int) (imageView.getDrawable().getIntrinsicWidth() * scale);
            // Payload x becomes the right edge, and payload y the bottom edge, or the top edge
            // when invertY is set. Continuing the example, x 300 and y 400 become 220 and 300;
            // with invertY, y becomes 500.
            imageView.x -= imageView.width;
            imageView.y = imageView.invertY ? imageView.y + imageView.height : imageView.y - imageView.height;
        }

        // Hidden until the ImageView.set_visible command shows it.
        imageView.setVisibility(View.INVISIBLE);

        FrameLayout.LayoutParams layoutParams;

        // With wrap_content the view takes its size from its drawable and ignores width and
        // height, though x and y still set its margins.
        if (imageView.wrapContent) {
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new FrameLayout.LayoutParams(imageView.width, imageView.height);
        }

        // Margins under NO_GRAVITY put the view's top-left corner at (x, y) in container pixels.
        layoutParams.setMargins(imageView.x, imageView.y, 0, 0);
        layoutParams.gravity = Gravity.NO_GRAVITY;
        imageView.container.addView(imageView, layoutParams);

        Command c;

        // Each command is registered globally under its name and kept in this container's list;
        // the names are appended below in the same order.
        c = new ImageSetVisibleCommand(imageView);
        ApiUtils.registerCommand("ImageView.set_visible", c);
        imageView.container.commands.add(c);

        c = new ImageSetBoundsCommand(imageView);
        ApiUtils.registerCommand("ImageView.set_bounds", c);
        imageView.container.commands.add(c);

        c = new ImageSetImageCommand(imageView);
        ApiUtils.registerCommand("ImageView.set_image", c);
        imageView.container.commands.add(c);

        imageView.container.commandNames.add("ImageView.set_visible");
        imageView.container.commandNames.add("ImageView.set_bounds");
        imageView.container.commandNames.add("ImageView.set_image");
        // Both maps must receive the id for removeImageView to succeed later.
        imageViews.put(id, imageView);
        views.put(id, imageView);
    }

    /**
     * Removes the ImageItem from the ad container view
     *
     * @param msg ad message instance
     */
    public boolean removeImageView(AdMessage msg) {
        // Both maps are cleared before the check, so an id held by only one map is still removed
        // from it while the call reports it missing and returns false.
        int id = ApiUtils.getInt(msg.payload, "id");
        View imageView = this.views.remove(id);
        View actuallyRemovedView = this.imageViews.remove(id);
        if (imageView == null || actuallyRemovedView == null) {
            ApiUtils.getController().getDispatcher()
                    .reportMissingView(msg.type, id + "");
            return false;
        }

        this.removeView(actuallyRemovedView);
        return true;
    }

    public void addVideoView(AdMessage msg) {
        int id = ApiUtils.getInt(msg.payload, "id");

        VideoItem view = new VideoItem(context, msg, id, this);

        JSONObject data = view.message.payload;
        view.adSessionId = ApiUtils.getString(data, "ad_session_id");
        view.x = ApiUtils.getInt(data, "x");
        view.y = ApiUtils.getInt(data, "y");
        view.width = ApiUtils.getInt(data, "width");
        view.height = ApiUtils.getInt(data, "height");
        view.enableTimer = ApiUtils.getBoolean(data, "enable_timer");
        view.enableProgress = ApiUtils.getBoolean(data, "enable_progress");
        view.filepath = ApiUtils.getString(data, "filepath");
        view.videoWidth = ApiUtils.getInt(data, "video_width");
        view.videoHeight = ApiUtils.getInt(data, "video_height");
        // Device density is kept on the item; below it sizes the progress bar.
        view.density = ApiUtils.getController().getDeviceInfo().getDensity();
        Logger2.info.log(AppHelpers.newBuilder("Original video dimensions = ").append(view.videoWidth)
                .append("x").append(view.videoHeight).toString());

        view.setVisibility(View.INVISIBLE);

        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(view.width, view.height);

        parms.setMargins(view.x, view.y, 0, 0);
        parms.gravity = Gravity.NO_GRAVITY;
        view.container.addView(view, parms);

        // A progress bar is added only when enable_progress is set and ApiUtils has a context;
        // otherwise the empty branch leaves progressBar unset.
        if (!view.enableProgress || !ApiUtils.hasContext()) {
            // No progress bar.
        } else {
            view.progressBar = new ProgressBar(ApiUtils.getContext());

            // A square of 100 density-scaled pixels, e.g. 300x300 at density 3.0, centred on the
            // container rather than on the video; it is added after the video, so it draws above
            // it.
            int progressSize = (int) (view.density * 100.0F);
            FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(
                    progressSize,
                    progressSize,
                    Gravity.CENTER);

            view.container.addView(view.progressBar, progressLayoutParams);
        }

        view.mediaPlayer = new MediaPlayer();
        // Set false before preparation starts; prepareAsync below finishes later through the
        // item's listener callbacks.
        view.prepared = false;

        try {
            // Any path not starting with "http" (which also covers "https") is opened as a local
            // file, with the stream kept on the item and its file descriptor handed to the player.
            if (!view.filepath.startsWith("http")) {
                view.inputStream = new FileInputStream(view.filepath);
                view.mediaPlayer.setDataSource(view.inputStream.getFD());
            } else {
                // This is an HTTP stream.
                view.isStream = true;
                view.mediaPlayer.setDataSource(view.filepath);
            }

            // Listeners are set before prepareAsync so the item receives the prepared, error and
            // completion callbacks; prepareAsync returns at once and preparation goes on in the
            // background.
            view.mediaPlayer.setOnErrorListener(view);
            view.mediaPlayer.setOnPreparedListener(view);
            view.mediaPlayer.setOnCompletionListener(view);
            view.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Logger2.error.append("Failed to create/prepare MediaPlayer: ");
            Logger2.error.log(e.toString());

            view.onPlayerError();
        }

        Command c;

        // Six commands are registered, each appended to commands, with its name following in the
        // same order.
        c = new VideoPlayCommand(view);
        ApiUtils.registerCommand("VideoView.play", c);
        view.container.commands.add(c);

        c = new VideoSetBoundsCommand(view);
        ApiUtils.registerCommand("VideoView.set_bounds", c);
        view.container.commands.add(c);

        c = new VideoSetVisibleCommand(view);
        ApiUtils.registerCommand("VideoView.set_visible", c);
        view.container.commands.add(c);

        c = new VideoPauseCommand(view);
        ApiUtils.registerCommand("VideoView.pause", c);
        view.container.commands.add(c);

        c = new VideoSeekCommand(view);
        ApiUtils.registerCommand("VideoView.seek_to_time", c);
        view.container.commands.add(c);

        c = new VideoSetVolumeCommand(view);
        ApiUtils.registerCommand("VideoView.set_volume", c);
        view.container.commands.add(c);

        view.container.commandNames.add("VideoView.play");
        view.container.commandNames.add("VideoView.set_bounds");
        view.container.commandNames.add("VideoView.set_visible");
        view.container.commandNames.add("VideoView.pause");
        view.container.commandNames.add("VideoView.seek_to_time");
        view.container.commandNames.add("VideoView.set_volume");
        videoViews.put(id, view);
        views.put(id, view);
    }

    /**
     * Removes the VideoView from the ad container view
     *
     * @param msg ad message instance
     */
    public boolean removeVideoView(AdMessage msg) {
        int id = ApiUtils.getInt(msg.payload, "id");

        // Both entries are removed before the check, so a partial entry is cleared even when the
        // call returns false.
        View vi = views.remove(id);
        VideoItem view = videoViews.remove(id);

        if (vi == null || view == null) {
            ApiUtils.getController().getDispatcher()
                    .reportMissingView(msg.type, id + "");
            return false;
        }

        // The player goes through destroyPlayer only when one was created.
        boolean mediaPlayerExists = (view.mediaPlayer != null);
        if (mediaPlayerExists) {
            view.destroyPlayer();
        }

        // An existing texture is not released here; only the releaseTexture flag is set, for code
        // that checks it.
        if (view.texture != null) {
            view.releaseTexture = true;
        }

        // shutdown stops the item's executor from taking new tasks; tasks already submitted still
        // run.
        view.executor.shutdown();

        removeView(view);
        return true;
    }

    public boolean addWebView(AdMessage msg) {
        JSONObject d = msg.payload;
        int id = ApiUtils.getInt(d, "id");
        /* This flag decides whether an existing module web view is reused
         * or a new WebViewItem is created.
         */
        boolean isModuleWebViewItem = ApiUtils.getBoolean(d, "is_module");
        LaunchService lService = ApiUtils.getController();

        WebViewItem view;

        if (isModuleWebViewItem) {
            int moduleId = ApiUtils.getInt(d, "module_id");
            // The module id picks a WebViewItem the controller already holds; if none exists, the
            // call logs, returns false, and leaves both maps unchanged and the message unanswered.
            view = lService.moduleWebViews.get(moduleId);
            if (view == null) {
                Logger2.error.log("Module WebView created with invalid id");
                return false;
            }
            // The reused view is attached to this message, view id and container, then refreshed.
            view.attach(msg, id, -1, this);
            view.refresh();
        } else {
            // Otherwise a new WebViewItem takes the next id from the module manager.
            view = new WebViewItem(context, msg, id, lService.getModuleManager().nextModuleId(), this);
        }

        webViews.put(id, view);
        views.put(id, view);

        // Reply with the module id of the web view
        JSONObject wakeup = new JSONObject();
        ApiUtils.putInt(wakeup, "module_id", view.moduleId);
        // Sent in both branches, after the view is in both maps.
        msg.reply(wakeup).send();

        return true;
    }

    public boolean removeWebView(AdMessage msg) {
        int id = ApiUtils.getInt(msg.payload, "id");
        LaunchService lService = ApiUtils.getController();

        View vi = views.remove(id);
        WebViewItem view = webViews.remove(id);

        if (view == null || vi == null) {
            lService.getDispatcher()
                    .reportMissingView(msg.type, id + "");
            return false;
        }

        // The module is released from the module manager before the view leaves the container,
        // whether it was reused or new.
        lService.getModuleManager().removeModule(view.moduleId);

        removeView(view);
        return true;
    }

    public void addTextView(AdMessage msg) {
        JSONObject d = msg.payload;
        int id = ApiUtils.getInt(d, "id");
        // Two flags choose among three cases: editable gives a TextItem configured here with ten
        // commands; otherwise button false gives a plain ButtonItem and button true one styled as
        // the device default button. Both button cases set themselves up in initialize() and
        // register no commands here.
        if (ApiUtils.getBoolean(d, "editable")) {
            TextItem textView = new TextItem(context, msg, id, this);

            JSONObject data = textView.message.payload;
            textView.adSessionId = ApiUtils.getString(data, "ad_session_id");
            textView.x = ApiUtils.getInt(data, "x");
            textView.y = ApiUtils.getInt(data, "y");
            textView.width = ApiUtils.getInt(data, "width");
            textView.height = ApiUtils.getInt(data, "height");
            textView.fontFamily = ApiUtils.getInt(data, "font_family");
            textView.fontStyle = ApiUtils.getInt(data, "font_style");
            textView.fontSize = ApiUtils.getInt(data, "font_size");
            textView.backgroundColor = ApiUtils.getString(data, "background_color");
            textView.fontColor = ApiUtils.getString(data, "font_color");
            textView.text = ApiUtils.getString(data, "text");
            textView.alignX = ApiUtils.getInt(data, "align_x");
            textView.alignY = ApiUtils.getInt(data, "align_y");

            // Hidden until TextView.set_visible shows it.
            textView.setVisibility(View.INVISIBLE);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    textView.width, textView.height);

            layoutParams.setMargins(textView.x, textView.y, 0, 0);
            layoutParams.gravity = Gravity.NO_GRAVITY;
            textView.container.addView(textView, layoutParams);

            // Font family codes: 0 default, 1 serif, 2 sans serif, 3 monospace
            switch (textView.fontFamily) {
                case 0:
                    textView.setTypeface(Typeface.DEFAULT);
                    break;

                case 1:
                    textView.setTypeface(Typeface.SERIF);
                    break;

                case 2:
                    textView.setTypeface(Typeface.SANS_SERIF);
                    break;

                case 3:
                    textView.setTypeface(Typeface.MONOSPACE);
                    break;
            }

            // The style is applied on top of the family picked above; a family or style code
            // outside the listed cases leaves the current typeface as it is. Typeface.NORMAL,
            // BOLD, ITALIC and BOLD_ITALIC are 0 to 3.
            switch (textView.fontStyle) {
                case Typeface.NORMAL:
                    textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
                    break;

                case Typeface.BOLD:
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                    break;

                case Typeface.ITALIC:
                    textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
                    break;

                case Typeface.BOLD_ITALIC:
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
                    break;
            }

            textView.setText(textView.text);
            // TextView.setTextSize(float) takes scaled pixels, so font_size 14 means 14sp.
            textView.setTextSize(textView.fontSize);

            // The horizontal result for align_x and the vertical result for align_y are OR-ed into
            // one gravity value.
            int gravity = textView.toGravity(true, textView.alignX) |
                    textView.toGravity(false, textView.alignY);

            textView.setGravity(gravity);

            // An empty color string keeps the default background or text color; any other string
            // goes through StringUtils.parseColor.
            if (!textView.backgroundColor.equals("")) {
                textView.setBackgroundColor(StringUtils.parseColor(textView.backgroundColor));
            }

            if (!textView.fontColor.equals("")) {
                textView.setTextColor(StringUtils.parseColor(textView.fontColor));
            }

            Command c;

            // Ten commands follow, each appended to commands with its name added below in the same
            // order.
            c = new TextSetVisibleCommand(textView);
            ApiUtils.registerCommand("TextView.set_visible", c);
            textView.container.commands.add(c);

            c = new TextSetBoundsCommand(textView);
            ApiUtils.registerCommand("TextView.set_bounds", c);
            textView.container.commands.add(c);

            c = new TextSetFontColorCommand(textView);
            ApiUtils.registerCommand("TextView.set_font_color", c);
            textView.container.commands.add(c);

            c = new TextSetBackgroundColorCommand(textView);
            ApiUtils.registerCommand("TextView.set_background_color", c);
            textView.container.commands.add(c);

            c = new TextSetTypefaceCommand(textView);
            ApiUtils.registerCommand("TextView.set_typeface", c);
            textView.container.commands.add(c);

            c = new TextSetFontSizeCommand(textView);
            ApiUtils.registerCommand("TextView.set_font_size", c);
            textView.container.commands.add(c);

            c = new TextSetFontStyleCommand(textView);
            ApiUtils.registerCommand("TextView.set_font_style", c);
            textView.container.commands.add(c);

            c = new TextGetTextCommand(textView);
            ApiUtils.registerCommand("TextView.get_text", c);
            textView.container.commands.add(c);

            c = new TextSetTextCommand(textView);
            ApiUtils.registerCommand("TextView.set_text", c);
            textView.container.commands.add(c);

            c = new TextAlignCommand(textView);
            ApiUtils.registerCommand("TextView.align", c);
            textView.container.commands.add(c);

            textView.container.commandNames.add("TextView.set_visible");
            textView.container.commandNames.add("TextView.set_bounds");
            textView.container.commandNames.add("TextView.set_font_color");
            textView.container.commandNames.add("TextView.set_background_color");
            textView.container.commandNames.add("TextView.set_typeface");
            textView.container.commandNames.add("TextView.set_font_size");
            textView.container.commandNames.add("TextView.set_font_style");
            textView.container.commandNames.add("TextView.get_text");
            textView.container.commandNames.add("TextView.set_text");
            textView.container.commandNames.add("TextView.align");
            textViews.put(id, textView);
            views.put(id, textView);
            // Marks the id as a TextItem, so removeTextView looks in textViews.
            this.editableFlags.put(id, Boolean.valueOf(true));
        } else if (!ApiUtils.getBoolean(d, "button")) {
            ButtonItem button = new ButtonItem(context, msg, id, this);

            button.initialize();

            buttons.put(id, button);
            views.put(id, button);
            // Marks a ButtonItem, so removal looks in buttons.
            this.editableFlags.put(id, Boolean.valueOf(false));
        } else {
            // The style resource gives this button the platform's default button look.
            ButtonItem button = new ButtonItem(context, android.R.style.Widget_DeviceDefault_Button, msg,
                    id, this);
            button.initialize();

            buttons.put(id, button);
            views.put(id, button);
            this.editableFlags.put(id, Boolean.valueOf(false));
        }
    }

    public boolean removeTextView(AdMessage msg) {
        TextView view;
        int id = ApiUtils.getInt(msg.payload, "id");

        View vi = views.remove(id);

        // remove returns null for an unknown id, which Boolean.TRUE.equals treats as false, so the
        // lookup falls to buttons; TextItem and ButtonItem are both held here as TextView.
        if (Boolean.TRUE.equals(this.editableFlags.remove(id))) {
            view = textViews.remove(id);
        } else {
            view = buttons.remove(id);
        }

        // The map entries were removed before this check, so a partial entry is cleared even when
        // the call fails.
        if (vi == null || view == null) {
            ApiUtils.getController().getDispatcher()
                    .reportMissingView(msg.type, id + "");
            return false;
        }

        removeView(view);

        return true;
    }

    public void addRenderView(AdMessage msg) {
        int id = ApiUtils.getInt(msg.payload, "id");
        RenderItem view = new RenderItem(context, msg, id, this);

        JSONObject data = view.message.payload;
        view.adSessionId = ApiUtils.getString(data, "ad_session_id");
        view.x = ApiUtils.getInt(data, "x");
        view.y = ApiUtils.getInt(data, "y");
        view.width = ApiUtils.getInt(data, "width");
        view.height = ApiUtils.getInt(data, "height");
        view.transparent = ApiUtils.getBoolean(data, "transparent");

        // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer; GLSurfaceView needs this before setRenderer.
        view.setEGLConfigChooser(8, 8, 8, 8, 16, 8);

        // A transparent view gets a translucent surface drawn on top of the window so content
        // behind shows through; an opaque one uses RGBA_8888.
        if (view.transparent) {
            view.getHolder().setFormat(PixelFormat.TRANSPARENT);
            view.setZOrderOnTop(true);
        } else {
            view.getHolder().setFormat(PixelFormat.RGBA_8888);
        }

        view.renderer = new RenderItemRenderer(view, true, view.adSessionId);
        // setRenderer starts the GLSurfaceView render thread, which calls the renderer from then
        // on.
        view.setRenderer(view.renderer);

        Command c;

        c = new RenderSetVisibleCommand(view);
        ApiUtils.registerCommand("RenderView.set_visible", c);
        view.container.commands.add(c);

        c = new RenderSetBoundsCommand(view);
        ApiUtils.registerCommand("RenderView.set_bounds", c);
        view.container.commands.add(c);

        view.container.commandNames.add("RenderView.set_visible");
        view.container.commandNames.add("RenderView.set_bounds");

        // Hidden until RenderView.set_visible shows it.
        view.setVisibility(View.INVISIBLE);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                view.width, view.height);

        layoutParams.setMargins(view.x, view.y, 0, 0);
        layoutParams.gravity = Gravity.NO_GRAVITY;
        view.container.addView(view, layoutParams);

        renderViews.put(id, view);
        views.put(id, view);
    }

    public boolean removeRenderView(AdMessage msg) {
        int id = ApiUtils.getInt(msg.payload, "id");

        // Both entries go before the check, as in the other remove methods.
        View vi = views.remove(id);
        RenderItem view = renderViews.remove(id);

        if (vi == null || view == null) {
            ApiUtils.getController().getDispatcher()
                    .reportMissingView(msg.type, id + "");
            return false;
        }

        // The item's destroy() runs before the view is detached.
        view.destroy();

        removeView(view);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false never takes touches from children; an event reaches this container's
        // onTouchEvent only when no child consumes it.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_MASK strips the pointer index bits, so pointer down and up match their constants.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP
                && action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_POINTER_DOWN && action != MotionEvent.ACTION_POINTER_UP) {
            // Any other action is left unconsumed.
            return false;
        }

        LaunchService lService = ApiUtils.getController();
        Dispatcher2 dispatcher = lService.getDispatcher();
        // getX and getY give the first pointer's position relative to this container, so container
        // and view coordinates are equal; the pointer cases below overwrite them.
        int x = (int) event.getX();
        int y = (int) event.getY();

        /* Every touch message carries the container id, the ad session id
         * and the touch coordinates; view_id is always -1 here.
         */
        JSONObject params = new JSONObject();
        ApiUtils.putInt(params, "view_id", -1);
        ApiUtils.putString(params, "ad_session_id", adSessionId);
        ApiUtils.putInt(params, "container_x", x);
        ApiUtils.putInt(params, "container_y", y);
        ApiUtils.putInt(params, "view_x", x);
        ApiUtils.putInt(params, "view_y", y);
        ApiUtils.putInt(params, "id", containerId);

        int nPointerIndex;
        switch (action) {
            // Each case adds m_target and hands params on under its own m_type name; DOWN, MOVE
            // and CANCEL carry only the first pointer's position.
            case MotionEvent.ACTION_DOWN:
                try {
                    params.put("m_target", targetId);
                } catch (JSONException e) {
                    AppHelpers.reportJsonError(Logger2.severe, "JSON Error in ADCMessage constructor: ", e);
                }
                if (params == null) {
                    params = new JSONObject();
                }
                AppHelpers.applyJsonSettings(params, "m_type", "AdContainer.on_touch_began", params);
                break;

            case MotionEvent.ACTION_UP:
                // Unless multi-touch is marked handled, lifting the finger makes this container's
                // session, looked up by adSessionId, the controller's active one.
                if (!isMultiTouchHandled) {
                    lService.activeSession = dispatcher.adSessions.get(adSessionId);
                }

                try {
                    params.put("m_target", targetId);
                } catch (JSONException e) {
                    AppHelpers.reportJsonError(Logger2.severe, "JSON Error in ADCMessage constructor: ", e);
                }
                if (params == null) {
                    params = new JSONObject();
                }
                AppHelpers.applyJsonSettings(params, "m_type", "AdContainer.on_touch_ended", params);
                break;

            case MotionEvent.ACTION_MOVE:
                try {
                    params.put("m_target", targetId);
                } catch (JSONException e) {
                    AppHelpers.reportJsonError(Logger2.severe, "JSON Error in ADCMessage constructor: ", e);
                }
                if (params == null) {
                    params = new JSONObject();
                }
                AppHelpers.applyJsonSettings(params, "m_type", "AdContainer.on_touch_moved", params);
                break;

            case MotionEvent.ACTION_CANCEL:
                try {
                    params.put("m_target", targetId);
                } catch (JSONException e) {
                    AppHelpers.reportJsonError(Logger2.severe, "JSON Error in ADCMessage constructor: ", e);
                }
                if (params == null) {
                    params = new JSONObject();
                }
                AppHelpers.applyJsonSettings(params, "m_type", "AdContainer.on_touch_cancelled", params);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // The index of the pointer that changed sits in the upper bits of the action.
                // Example: action 0x0105 masks to 5, ACTION_POINTER_DOWN, and (0x0105 & 0xFF00) >>
                // 8 gives pointer 1, whose coordinates replace the first pointer's.
                nPointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                ApiUtils.putInt(params, "container_x", (int) event.getX(nPointerIndex));
                ApiUtils.putInt(params, "container_y", (int) event.getY(nPointerIndex));
                ApiUtils.putInt(params, "view_x", (int) event.getX(nPointerIndex));
                ApiUtils.putInt(params, "view_y", (int) event.getY(nPointerIndex));

                try {
                    params.put("m_target", targetId);
                } catch (JSONException e) {
                    AppHelpers.reportJsonError(Logger2.severe, "JSON Error in ADCMessage constructor: ", e);
                }
                if (params == null) {
                    params = new JSONObject();
                }
                // A further finger going down is reported under the same on_touch_began name as
                // the first.
                AppHelpers.applyJsonSettings(params, "m_type", "AdContainer.on_touch_began", params);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                nPointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                ApiUtils.putInt(params, "container_x", (int) event.getX(nPointerIndex));
                ApiUtils.putInt(params, "container_y", (int) event.getY(nPointerIndex));
                ApiUtils.putInt(params, "view_x", (int) event.getX(nPointerIndex));
                ApiUtils.putInt(params, "view_y", (int) event.getY(nPointerIndex));
                // Only this case also sends plain x and y keys.
                ApiUtils.putInt(params, "x", (int) event.getX(nPointerIndex));
                ApiUtils.putInt(params, "y", (int) event.getY(nPointerIndex));

                if (!isMultiTouchHandled) {
                    lService.activeSession = dispatcher.adSessions.get(adSessionId);
                }

                try {
                    params.put("m_target", targetId);
                } catch (JSONException e) {
                    AppHelpers.reportJsonError(Logger2.severe, "JSON Error in ADCMessage constructor: ", e);
                }
                if (params == null) {
                    params = new JSONObject();
                }
                AppHelpers.applyJsonSettings(params, "m_type", "AdContainer.on_touch_ended", params);
                break;
        }
        // Returning true for every handled action, ACTION_DOWN included, keeps the rest of the
        // gesture coming to this view.
        return true;
    }

    public void addColorView(AdMessage msg) {
        int id = ApiUtils.getInt(msg.payload, "id");

        ColorItem view = new ColorItem(context, msg, id, this);

        JSONObject data = view.message.payload;
        view.adSessionId = ApiUtils.getString(data, "ad_session_id");
        view.x = ApiUtils.getInt(data, "x");
        view.y = ApiUtils.getInt(data, "y");
        view.width = ApiUtils.getInt(data, "width");
        view.height = ApiUtils.getInt(data, "height");
        view.color = ApiUtils.getString(data, "color");

        // Hidden until ColorView.set_visible shows it.
        view.setVisibility(View.INVISIBLE);

        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(view.width, view.height);

        parms.setMargins(view.x, view.y, 0, 0);
        parms.gravity = Gravity.NO_GRAVITY;
        view.container.addView(view, parms);

        // The color string is parsed by StringUtils.parseColor and filled over the whole view
        // bounds.
        view.setBackgroundColor(StringUtils.parseColor(view.color));

        Command c;

        // Three commands follow, appended with their names in the same order.
        c = new ColorSetBoundsCommand(view);
        ApiUtils.registerCommand("ColorView.set_bounds", c);
        view.container.commands.add(c);

        c = new ColorSetVisibleCommand(view);
        ApiUtils.registerCommand("ColorView.set_visible", c);
        view.container.commands.add(c);

        c = new ColorSetColorCommand(view);
        ApiUtils.registerCommand("ColorView.set_color", c);
        view.container.commands.add(c);

        view.container.commandNames.add("ColorView.set_bounds");
        view.container.commandNames.add("ColorView.set_visible");
        view.container.commandNames.add("ColorView.set_color");
        colorViews.put(id, view);
        views.put(id, view);
    }

    /**
     * Removes the ColorView from the ad container view
     *
     * @param msg ad message instance
     */
    public boolean removeColorView(AdMessage msg) {
        int id = ApiUtils.getInt(msg.payload, "id");

        // Both entries go before the check; a color view holds no player or texture, so detaching
        // it is all the cleanup.
        View vi = views.remove(id);
        ColorItem view = colorViews.remove(id);

        if (vi == null || view == null) {
            ApiUtils.getController().getDispatcher()
                    .reportMissingView(msg.type, id + "");
            return false;
        }

        removeView(view);
        return true;
    }
    // endregion
}
