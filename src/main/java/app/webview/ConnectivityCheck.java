/*
 * Checks whether the device can reach the internet and, if not, logs it and shows a toast on the
 * running thread. The body in invokeSuspend probes only when the active network is Wi-Fi and Wi-Fi
 * is enabled. It first resolves a host name, then falls back to one ping through a shell and takes
 * exit code 0 as connected. No network, or any other network type, counts as not connected and
 * leads to the toast. invoke runs the body at once on the caller's thread, which blocks for the
 * lookup, the ping and the toast loop.
 */
package app.webview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.lemon.app.MainActivity;
import com.lemon.app.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

public final class ConnectivityCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    /**
     * Arity 2 matches Function2: the scope and the continuation given to invoke.
     */
    public ConnectivityCheck(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance through create and runs its body at once.
        ConnectivityCheck check = (ConnectivityCheck)this.create(scope, ((Continuation)continuation));
        check.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object scope, Continuation continuation) {
        return new ConnectivityCheck(this.activity, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the result handed to the body carries a failure, as Kotlin suspend lambdas
        // do before running.
        ResultKt.throwOnFailure(result);
        boolean connected = false;
        // A null ConnectivityManager skips every probe, so connected stays false and the toast
        // below is shown.
        ConnectivityManager connectivityManager = (ConnectivityManager) o.a_2.a().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Only an active Wi-Fi connection is checked further
            if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) o.a_2.a().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null && wifiManager.isWifiEnabled()) {
                    try {
                        // getByName throws instead of returning null when resolution fails, so any
                        // returned address counts as connected and a failure lands in the catch.
                        if (InetAddress.getByName("www.baidu.com") != null) {
                            connected = true;
                        }
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                    }

                    if (!connected) {
                        // Falls back to a single ping run through a shell; the system property
                        // lemon.ping.host gives another address to ping.
                        String[] commands = {"ping -c 1 " + System.getProperty("lemon.ping.host", "223.5.5.5")};
                        String lineSeparator = u0.f_2.a;
                        int exitCode = -1;
                        Process process = null;
                        DataOutputStream stream = null;
                        BufferedReader successReader = null;
                        BufferedReader errorReader = null;
                        try {
                            // The commands are written to the shell's input one line at a time,
                            // each followed by the separator, so the shell reads each as a line.
                            process = Runtime.getRuntime().exec("sh", null, null);
                            stream = new DataOutputStream(process.getOutputStream());
                            for (String command : commands) {
                                if (command != null) {
                                    stream.write(command.getBytes());
                                    stream.writeBytes(lineSeparator);
                                    stream.flush();
                                }
                            }
                            // exit with no argument ends the shell with the status of its last
                            // command, so waitFor returns the ping's result.
                            stream.writeBytes("exit" + lineSeparator);
                            stream.flush();
                            // If exec or writing throws, exitCode keeps its -1 and the check
                            // counts as failed.
                            exitCode = process.waitFor();
                            successReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
                            errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
                            // Both streams are read to the end and the output is discarded; only
                            // the exit code is used.
                            while (successReader.readLine() != null) {}
                            while (errorReader.readLine() != null) {}
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (successReader != null) {
                                try {
                                    successReader.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (errorReader != null) {
                                try {
                                    errorReader.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (process != null) {
                                process.destroy();
                            }
                        }
                        // Exit code 0 means the ping got a reply; any other code, including -1
                        // after an exception, means not connected.
                        connected = exitCode == 0;
                    }
                }
            }
        }

        if(connected) {
            return Unit.INSTANCE;
        }

        MainActivity activity = this.activity;
        // From here on the network is treated as unavailable.
        Log.i(activity.TAG, activity.getString(R.string.network_unavailable));
        // Showing a Toast needs a Looper on this thread; a pooled thread keeps the one of an
        // earlier check, and Looper.prepare throws if the thread already has one.
        if(Looper.myLooper() == null) {
            Looper.prepare();
        }
        Toast.makeText(activity, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
        // The loop runs the toast's show and hide, then quits once a short toast (2 s) has ended.
        new Handler(Looper.myLooper()).postDelayed(Looper.myLooper()::quitSafely, 3500);
        Looper.loop();
        // After loop returns, the looper is quit once more; a looper that is already quitting
        // ignores this.
        Looper looper = Looper.myLooper();
        if(looper != null) {
            looper.quitSafely();
        }

        return Unit.INSTANCE;
    }
}
