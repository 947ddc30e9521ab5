/*
 * Runs activities under Robolectric as a device would. It keeps its own stack of
 * ActivityControllers, looks activities up in the manifest, reuses singleTask instances, orders
 * lifecycle steps and delivers results. Actions such as start, click, back, pick and swipe act on
 * the foreground and then call settle, which alternates idle with applying started and finishing
 * activities until nothing changes. Views are searched across the popup, the dialog and the
 * activity window, in that order, and describe renders the same layers as text for failure
 * messages. launch and close keep the stack and the callers map in step.
 */
package com.brarivo.gobackdoor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plays the phone's system for the app under Robolectric: starts activities as Android does (from
 * the manifest, with results delivered back), runs pending work, finds views by id name or text,
 * and describes the screen. Used by the tests and by the start command (StartApp).
 */
public class Phone {

    /**
     * The last element is the foreground activity: launch appends, close removes, and top reads
     * the end.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Counts the toasts describe has already reported, so each toast shows in one description
     * only.
     */
    private int toastsSeen;

    public Phone() {
        // A click re-enables ButterKnife's clicks through a posted message; one that a previous run
        // left pending is gone with its looper, as if the phone had been restarted.
        try {
            // The field is private and static, so it is set through reflection. A missing field
            // makes construction fail with IllegalStateException.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the backend stand-in and points the app's setting at it; call before the app starts. */
    public static Backend backend() {
        try {
            Backend backend = Backend.get();
            // of and admin call this again, which fetches the backend and sets the property each
            // time. Any failure becomes an IllegalStateException.
            System.setProperty("api.server.url", backend.url());
            return backend;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A phone on which this user is logged in; one that no record holds signs up first, as the sign-up screens do. */
    public static Phone of(String userId) {
        Phone phone = new Phone();
        // Signs up only when the backend has no user with this id. Either way, the id is then
        // stored under the userId key.
        if (backend().user(userId) == null) {
            backend().signUp(userId);
        }
        com.brarivo.gobackdoor.utils.SP.setString(phone.context(), "userId", userId);
        return phone;
    }

    /** Posts key=value fields to a path of the backend stand-in (an admin act the app lacks); its answer. */
    public static String admin(String path, String... keyValues) throws java.io.IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (String kv : keyValues) {
            // Each argument is split at its first '=', so "note=a=b" posts key note with value
            // "a=b". An argument without '=' makes substring throw.
            form.add(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        // The leading slash is dropped before appending, so "/x" and "x" post to the same address.
        // The call runs synchronously and returns the body text.
        return new OkHttpClient().newCall(new Request.Builder().url(backend().url() + path.replaceFirst("^/", ""))
                .post(form.build()).build()).execute().body().string();
    }

    public Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts an activity as the system does from an explicit intent, then runs what follows. */
    public Activity start(Intent intent) {
        // Without a caller and request code, no result is sent back when this activity closes.
        launch(intent, null, -1);
        settle();
        return top();
    }

    public Activity start(Class<? extends Activity> cls) {
        return start(new Intent(context(), cls));
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until no request is in flight and no message is due. */
    public void idle() {
        // Requests made through OkHttpUtils run on this client's dispatcher threads rather than
        // the looper, so the dispatcher is polled as well.
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        // Stops after three consecutive checks find no call running or queued, or after 15
        // seconds. A busy check resets the count, so a response arriving mid-wait gets its posted
        // callback run on a later idle.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 10 : 30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Runs messages posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs pending work, creates the activities the app started and closes the ones it finished. */
    public void settle() {
        // Each round launches at most one started activity and then closes every finishing one. It
        // returns on the first round that changes nothing and gives up after 50 rounds.
        for (int round = 0; round < 50; round++) {
            idle();
            boolean changed = false;
            Activity top = top();
            ShadowActivity.IntentForResult next = top != null ? shadowOf(top).getNextStartedActivityForResult()
                    : null;
            // Only a for-result start by the top activity carries a caller and request code.
            // Otherwise the next start the application recorded is launched with neither.
            Intent plain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                launch(next.intent, top, next.requestCode);
                changed = true;
            } else if (plain != null) {
                launch(plain, null, -1);
                changed = true;
            }
            // Walking from the top down means a removal at i leaves the lower indexes unchanged.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private void launch(Intent intent, Activity caller, int requestCode) {
        ComponentName component = intent.getComponent();
        // An intent without an explicit component starts nothing here; it is only printed.
        if (component == null) {
            System.out.println("  (the system would hand this to another app: " + intent + ")");
            return;
        }
        ActivityInfo info;
        try {
            // The manifest entry supplies the launch mode and rejects activities that are not
            // declared.
            info = context().getPackageManager().getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("  (not started, no such activity in the manifest: " + component.getClassName() + ")");
            return;
        }
        // For a singleTask activity already on the stack, everything above it is finished and
        // closed from the top down, and the existing instance then gets onNewIntent and resumes.
        // For example, with stack A, B, C and A singleTask, starting A closes C, then B, and
        // delivers the intent to A.
        for (int i = 0; i < stack.size(); i++) {
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    && stack.get(i).get().getClass().getName().equals(component.getClassName())) {
                while (stack.size() > i + 1) {
                    stack.get(stack.size() - 1).get().finish();
                    close(stack.size() - 1);
                }
                stack.get(i).newIntent(intent);
                stack.get(i).resume();
                return;
            }
        }
        // As on a device, the current top pauses before the new activity is created and stops only
        // after the new one is set up.
        Activity below = top();
        if (below != null) {
            stack.get(stack.size() - 1).pause();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            controller.setup();
            if (requestCode >= 0 && caller != null) {
                // The caller and the launching intent are recorded so that close can deliver this
                // activity's result to the caller.
                callers.put(controller.get(), new Object[]{caller, intent});
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (below != null) {
            stack.get(stack.indexOf(find(below))).stop();
        }
    }

    /**
     * Maps each activity started for a result to its caller and the intent that started it. close
     * removes the entry when it delivers the result.
     */
    private final java.util.Map<Activity, Object[]> callers = new java.util.HashMap<>();

    private ActivityController<? extends Activity> find(Activity a) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == a) {
                return c;
            }
        }
        return null;
    }

    private void close(int index) {
        ActivityController<? extends Activity> c = stack.remove(index);
        Activity gone = c.get();
        // The result code and data the closed activity set are passed to the caller's
        // receiveResult, with the intent that started it.
        c.pause().stop().destroy();
        Object[] caller = callers.remove(gone);
        if (caller != null) {
            shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1], shadowOf(gone).getResultCode(),
                    shadowOf(gone).getResultIntent());
        }
        // Only when the removed entry was the top does the new top restart and resume. Closing a
        // lower entry leaves the foreground alone.
        if (index == stack.size() && !stack.isEmpty()) {
            stack.get(stack.size() - 1).start().resume();
        }
    }

    public void back() {
        // Back goes to the topmost layer: a showing popup is dismissed, otherwise the latest
        // dialog handles it, otherwise the top activity. settle then applies any finish.
        Dialog dialog = dialog();
        if (popup() != null) {
            popup().dismiss();
        } else if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    // ---- finding and using views ----

    /** The latest dialog still showing, if any. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Checking newest first and skipping any dialog no longer showing returns the one
        // currently on top.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The latest popup window still showing over the foreground activity, if any. */
    public android.widget.PopupWindow popup() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing() || popup.getContentView() == null) {
            return null;
        }
        Context owner = popup.getContentView().getContext();
        // Unwraps ContextWrapper layers until an Activity is reached, so a popup whose owner is
        // not the current top is ignored.
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        return owner == top() ? popup : null;
    }

    private List<View> roots() {
        // view and describe both follow this order, popup before dialog before activity, matching
        // which layer covers which.
        List<View> roots = new ArrayList<>();
        if (popup() != null) {
            roots.add(popup().getContentView());
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * The shown view with this id name, or else the shown text view with this text or hint (or containing it);
     * of those that match alike, one on the screen comes before one scrolled or paged out of it.
     */
    public View view(String idOrText) {
        // getIdentifier returns 0 when no id resource has this name, which switches the search to
        // text.
        int id = context().getResources().getIdentifier(idOrText, "id", context().getPackageName());
        // Makes four passes: exact on-screen, exact anywhere shown, contained on-screen, contained
        // anywhere. For example, "Save" finds a button labelled "Save" before one labelled "Save
        // draft".
        for (boolean exact : new boolean[]{true, false}) {
            for (boolean onScreen : new boolean[]{true, false}) {
                for (View root : roots()) {
                    View v = search(root, id, idOrText, exact, onScreen);
                    if (v != null) {
                        return v;
                    }
                }
            }
        }
        throw new AssertionError("no shown view \"" + idOrText + "\" on " + describe());
    }

    private static View search(View v, int id, String text, boolean exact, boolean onScreen) {
        // A hidden view hides its whole subtree, so the search does not descend into it.
        if (!v.isShown()) {
            return null;
        }
        boolean match = id != 0 && v.getId() == id;
        // When the string names an id, text is never compared.
        if (id == 0 && v instanceof TextView) {
            TextView tv = (TextView) v;
            // Empty text falls back to the hint, so an empty field with hint "Phone" matches
            // "Phone". A null hint becomes the string "null".
            String shown = tv.getText().length() > 0 ? String.valueOf(tv.getText()) : String.valueOf(tv.getHint());
            match = exact ? shown.equals(text) : shown.contains(text);
        }
        // getGlobalVisibleRect returns false when no part of the view lies in the visible area.
        if (match && (!onScreen || v.getGlobalVisibleRect(new android.graphics.Rect()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = search(g.getChildAt(i), id, text, exact, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view (or its nearest clickable parent) and runs what follows. */
    public void click(String idOrText) {
        View v = view(idOrText);
        // Climbs to the nearest clickable ancestor, such as the row around a label. If there is
        // none, the climb stops at the root view and that view is clicked.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
        frame();
    }

    /** The phone draws the screen while what the click set moving (a pager turning to its page) runs its course. */
    private void frame() {
        // Advances the looper clock by 500ms so that delayed posts and animations due in that time
        // run. It then draws the decor into a bitmap of at least 1×1 and settles again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        if (top() != null) {
            View decor = top().getWindow().getDecorView();
            decor.draw(new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888)));
        }
        settle();
    }

    public void type(String id, String text) {
        ((EditText) view(id)).setText(text);
        // idle runs any work the change posted or any request it started.
        idle();
    }

    /** Clicks row `position` of a list, scrolled onto the screen as the phone lays it out. */
    public void pick(String id, int position) {
        View list = view(id);
        if (list instanceof RecyclerView) {
            pick((RecyclerView) list, position);
            return;
        }
        AbsListView lv = (AbsListView) list;
        // The row view passed to the click is newly made by the adapter rather than taken from the
        // screen, and the position also serves as the row id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        settle();
    }

    public void pick(RecyclerView rv, int position) {
        row(rv, position).itemView.performClick();
        settle();
    }

    /** Row `position` of a list, scrolled onto the screen; fails when the screen shows no such row. */
    private RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        if (row != null) {
            // as a finger scrolls the page around the list
            row.itemView.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.itemView.getWidth(), row.itemView.getHeight()), true);
        }
        if (row == null || !row.itemView.getGlobalVisibleRect(new android.graphics.Rect())) {
            throw new AssertionError("row " + position + " is not on the screen: " + describe());
        }
        return row;
    }

    /** Swipes row `position` of a list away, as a finger does through its ItemTouchHelper. */
    public void swipe(String id, int position) {
        RecyclerView rv = (RecyclerView) view(id);
        RecyclerView.ViewHolder row = row(rv, position);
        try {
            // ItemTouchHelper attaches itself as an item decoration, so it is found among the
            // list's private decorations and its private callback is read by reflection.
            java.lang.reflect.Field decorations = RecyclerView.class.getDeclaredField("mItemDecorations");
            decorations.setAccessible(true);
            for (Object d : (List<?>) decorations.get(rv)) {
                if (d instanceof android.support.v7.widget.helper.ItemTouchHelper) {
                    java.lang.reflect.Field f = d.getClass().getDeclaredField("mCallback");
                    f.setAccessible(true);
                    android.support.v7.widget.helper.ItemTouchHelper.Callback callback =
                            (android.support.v7.widget.helper.ItemTouchHelper.Callback) f.get(d);
                    // The callback is driven through selection, a swipe toward the start, and
                    // clearView, which resets the row's state.
                    callback.onSelectedChanged(row, android.support.v7.widget.helper.ItemTouchHelper.ACTION_STATE_SWIPE);
                    callback.onSwiped(row, android.support.v7.widget.helper.ItemTouchHelper.START);
                    callback.clearView(rv, row);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    // ---- describing the screen ----

    public String describe() {
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(top() == null ? "none" : top().getClass().getSimpleName()).append('\n');
        if (popup() != null) {
            out.append("popup:\n");
            views(popup().getContentView(), out);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("dialog:\n");
            views(dialog.getWindow().getDecorView(), out);
        }
        if (top() != null) {
            out.append("views:\n");
            views(top().getWindow().getDecorView(), out);
        }
        // Reports only the latest toast, and only if it is new since the last description, so
        // several toasts in between show as one.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            out.append("notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        return out.toString();
    }

    private void views(View v, StringBuilder out) {
        // A hidden view is skipped along with its children. Only positive ids are named, and an id
        // whose name lookup throws is treated as having none.
        if (!v.isShown()) {
            return;
        }
        String id = "";
        if (v.getId() > 0) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : "";
        // A view with neither an id name nor text gets no line, but its children are still walked.
        // "-" marks a missing id.
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append("  ").append(id.isEmpty() ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (!text.isEmpty()) {
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            if (v instanceof Checkable && ((Checkable) v).isChecked()) {
                out.append(" [checked]");
            }
            if (!v.isEnabled()) {
                out.append(" [disabled]");
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                views(g.getChildAt(i), out);
            }
        }
    }

    /** Saves a PNG of the screen where native graphics is loaded; returns whether it did. */
    public boolean screenshot(File file) {
        // Returns false without drawing unless the robolectric.graphicsMode property is NATIVE.
        // Otherwise it lays out the decor at a fixed 1080×1920 and draws it.
        if (top() == null || !"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            return false;
        }
        View decor = top().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Missing parent directories are created, and any exception while writing yields false.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
