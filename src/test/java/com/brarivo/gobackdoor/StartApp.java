/*
 * Drives the app from a script under Robolectric. The single test opens MainActivity with the
 * launcher's main action and category, then reads one step per line from the file named by the
 * system property "steps", or from standard input when that property is unset or empty. Each line
 * that is not blank and not starting with # is numbered, echoed, dispatched by its first word in
 * step, and followed by show. show prints phone.describe(), any new log lines whose tag is in
 * STAND_INS, and a screenshot path. A step that throws is printed and the script goes on, so later
 * steps run against whatever screen is left. main runs this class through JUnitCore so it can be
 * started as a plain program.
 */
package com.brarivo.gobackdoor;

import android.content.Intent;
import android.view.View;

import com.ajguan.library.EasyRefreshLayout;
import com.brarivo.gobackdoor.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/**
 * The start command: launches the app's launcher activity as a phone's system would, then plays the
 * steps read from the file that the property "steps" names (or from standard input), printing the
 * screen after each one. See README.md for the steps.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Runs the test class without a build tool; each failure's stack trace is printed, and the
     * exit code is 0 only when every test passed, 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        for (org.junit.runner.notification.Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Set once by startBackend before the test and read here only to print its url with the launch
     * step.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Phone.backend();
    }

    @Test
    public void run() throws Exception {
        Phone phone = new Phone();
        phone.start(new Intent(phone.context(), MainActivity.class).setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER));
        // The launch itself is step 0, so its screen and step-0.png come before any scripted step.
        System.out.println("== 0: (start) " + backend.url());
        show(phone, 0);
        String steps = System.getProperty("steps", "");
        // An unset property and an empty one both fall back to standard input; a named file that
        // cannot be opened throws FileNotFoundException and fails the test before any step runs.
        InputStream in = steps.isEmpty() ? System.in : new FileInputStream(steps);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        // Counts only executed lines, so blanks and # lines take no number: a script of a comment
        // line then "back" shows back as step 1 and saves step-1.png.
        int n = 0;
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            n++;
            System.out.println("== " + n + ": " + line);
            // Catching Throwable, which includes assertion errors and the app's runtime
            // exceptions, keeps one bad step from ending the run; show still runs so the screen
            // after the failure is printed.
            try {
                step(phone, line);
            } catch (Throwable e) {
                System.out.println("  step failed: " + e);
            }
            show(phone, n);
        }
    }

    /** Tags under which the plain stand-ins log what they were asked (ShareSDK, Baichuan, WeChat, Alipay, Qiyu). */
    private static final java.util.List<String> STAND_INS = java.util.Arrays.asList("OnekeyShare", "AlibcTrade", "WXAPI",
            "PayTask", "Unicorn");
    /**
     * Index into ShadowLog's list of the first entry not yet examined, kept across calls so each
     * log line is looked at once, right after the step that produced it.
     */
    private static int logsSeen;

    private static void show(Phone phone, int n) {
        System.out.print(phone.describe());
        java.util.List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogs();
        // Moves past every new entry but prints only those whose tag is in STAND_INS; the rest are
        // skipped and never revisited.
        for (; logsSeen < logs.size(); logsSeen++) {
            if (STAND_INS.contains(logs.get(logsSeen).tag)) {
                System.out.println("stand-in: " + logs.get(logsSeen).tag + ": " + logs.get(logsSeen).msg);
            }
        }
        // The name carries the step number, so a later run overwrites an earlier run's screenshot
        // of the same number; the path is printed only when phone.screenshot returns true.
        File png = new File("target/screens/step-" + n + ".png");
        if (phone.screenshot(png)) {
            System.out.println("screenshot: " + png);
        }
    }

    private static void step(Phone phone, String line) throws Exception {
        // The limit of 2 splits off only the command word, so rest keeps its inner spaces for
        // click and type, while a splits rest on every whitespace run for argument steps. Example:
        // "type et_title hello world" gives w[0] "type", a[0] "et_title" and typed text "hello
        // world".
        String[] w = line.split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        String[] a = rest.split("\\s+");
        switch (w[0]) {
            case "start":
                // a[0] must be a fully qualified class name; each later word is a key=value extra
                // handed to extra, as in "start com.x.Foo id:int=3 name=bob".
                Intent intent = new Intent(phone.context(), Class.forName(a[0]));
                for (int i = 1; i < a.length; i++) {
                    extra(intent, a[i]);
                }
                phone.start(intent);
                break;
            case "click":
                // The whole remainder is passed, so a label containing spaces can be clicked.
                phone.click(rest);
                break;
            case "type":
                // The text is whatever follows the id in rest, trimmed; "type et_title" alone
                // types an empty string.
                phone.type(a[0], rest.substring(a[0].length()).trim());
                break;
            case "pick":
                // A missing or non-numeric second word throws here, which run reports as a failed
                // step.
                phone.pick(a[0], Integer.parseInt(a[1]));
                break;
            case "swipe":
                phone.swipe(a[0], Integer.parseInt(a[1]));
                break;
            case "refresh":
            case "loadmore":
                // the innermost shown layout of that id: a tab's list inside a page that refreshes too
                View outer = phone.view(a[0]);
                // If neither outer nor any visible child of it is an EasyRefreshLayout with
                // outer's id, layout is null and the call below throws, reported as a failed step.
                EasyRefreshLayout layout = innermost(outer, outer.getId());
                if ("refresh".equals(w[0])) {
                    layout.autoRefresh();
                } else {
                    layout.autoLoadMore();
                }
                phone.settle();
                break;
            case "back":
                phone.back();
                break;
            case "grant":
                // the user allows every permission the manifest asks for
                String[] asked = phone.context().getPackageManager().getPackageInfo(phone.context().getPackageName(),
                        android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
                org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(asked);
                break;
            case "wait":
                // time goes by: two seconds of the phone's clock
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
                phone.settle();
                break;
            case "push":
                // The service class is loaded by name; the payload extra is the UTF-8 bytes of the
                // rest of the line, so "push {"a":1}" sends the bytes of {"a":1}.
                Intent push = new Intent(phone.context(), Class.forName("com.brarivo.gobackdoor.push.DemoIntentService"));
                push.putExtra("payload", rest.getBytes(StandardCharsets.UTF_8));
                // create then startCommand(0, 1) runs the service's onCreate and onStartCommand
                // with flags 0 and start id 1 on the test thread.
                org.robolectric.Robolectric.buildService(
                        Class.forName("com.brarivo.gobackdoor.push.DemoIntentService").asSubclass(android.app.Service.class),
                        push).create().startCommand(0, 1);
                phone.settle();
                break;
            case "admin":
                // a[0] is passed as the admin path and the remaining words as its arguments; the
                // result is printed indented under the step header.
                System.out.println("  admin: " + Phone.admin(a[0], java.util.Arrays.copyOfRange(a, 1, a.length)));
                phone.settle();
                break;
            default:
                // The unknown word is thrown and printed by run as a failed step, and that line
                // still takes a step number.
                throw new IllegalArgumentException("unknown step: " + w[0]);
        }
    }

    /** The last refresh layout with that id on screen inside v (v itself when none is nested in it). */
    private static EasyRefreshLayout innermost(View v, int id) {
        // found starts as v itself when v matches; each child that is shown and has a visible area
        // is searched in turn, and any non-null result replaces found. So a match nested in a
        // child beats v, the last matching child in order wins, and hidden or fully clipped
        // subtrees are skipped.
        EasyRefreshLayout found = v.getId() == id && v instanceof EasyRefreshLayout ? (EasyRefreshLayout) v : null;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                EasyRefreshLayout inner = c.isShown() && c.getGlobalVisibleRect(new android.graphics.Rect())
                        ? innermost(c, id) : null;
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /** key=text, key:int=4, key:long=4, key:bool=true, key:double=1.5 */
    private static void extra(Intent intent, String kv) {
        // indexOf finds the first '=', so the value may hold more: "url=a=b" gives key "url" and
        // value "a=b"; a word with no '=' makes indexOf return -1 and substring throw.
        String key = kv.substring(0, kv.indexOf('='));
        String value = kv.substring(kv.indexOf('=') + 1);
        // A ':' in the key picks the type: "count:int=4" stores int 4 under "count"; an unknown
        // type, as in "x:foo=1", falls to the default and stores the string "1" under "x".
        String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "";
        key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
        switch (type) {
            case "int":
                intent.putExtra(key, Integer.parseInt(value));
                break;
            case "long":
                intent.putExtra(key, Long.parseLong(value));
                break;
            case "bool":
                // parseBoolean yields true only for "true" in any case; any other text stores
                // false.
                intent.putExtra(key, Boolean.parseBoolean(value));
                break;
            case "double":
                intent.putExtra(key, Double.parseDouble(value));
                break;
            default:
                intent.putExtra(key, value);
        }
    }
}
