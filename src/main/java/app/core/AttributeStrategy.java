/*
 * Serves several unrelated roles, chosen by the constructor used, and each method casts the two
 * object fields to whatever its role needs. The roles are: a bitmap pool strategy keyed by width,
 * height and config (no-arg form); a transition that wraps a Bitmap as a drawable; an encoder that
 * unwraps a drawable resource; a decode-completion check that rethrows a stored IOException; a
 * mark-limit setter for a buffered stream; a billing connection result handler; a billing event
 * logger; and a ripple handler that launches a search. Only toString reads kind.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.widget.Toast;

import billing.BillingManager;
import billing.PurchaseRunnable;

import com.android.billingclient.api.g0_2;
import com.android.billingclient.api.i0_2;
import pool.GroupedLinkedMap;
import com.example.search.view.RippleView;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;

import decode.BitmapResource;
import decode.BufferedStream;
import decode.DateChangeListener;

import engine.Resource;

import load.Options;
import load.ResourceEncoder;

import pool.BitmapPool;
import pool.KeyPool;
import pool.PoolKey;
import pool.PoolStrategy;
import pool.Poolable;

import request.ViewAdapter;

import ripple.OnRippleCompleteListener;

import search.SearchAction;

import settings.SettingsStore;

import util.BitmapUtil;
import util.ExceptionStream;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Objects;

public final class AttributeStrategy implements Transition, OnRippleCompleteListener, g0_2, PoolStrategy,
        ResourceEncoder, DateChangeListener {
    /**
     * Only toString reads this; 5 marks the pool-strategy form built by the no-arg constructor.
     */
    public final int kind;
    /**
     * Role-dependent: key pool, wrapped transition, bitmap pool, buffered stream, pending
     * runnable, billing client info or context.
     */
    public Object arrayPool;
    /**
     * Role-dependent partner object: grouped map, delegate factory, encoder, exception-recording
     * stream, billing manager, logger or search action.
     */
    public final Object strategy;

    /**
     * Pool-strategy form: lookup keys are recycled through KeyPool, and bitmaps are grouped by key
     * in the GroupedLinkedMap.
     */
    public AttributeStrategy() {
        kind = 5;
        arrayPool = new KeyPool();
        strategy = new GroupedLinkedMap();
    }

    public static String cacheKey(int i, int i2, Bitmap.Config config) {
        // For width 100, height 50 and ARGB_8888, this gives "[100x50], ARGB_8888".
        return "[" + i + "x" + i2 + "], " + config;
    }

    @Override
    public final void put(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        KeyPool pool = (KeyPool) arrayPool;
        // Reuses a queued key when one is free and creates one otherwise. Put and get fill keys
        // the same way, so a bitmap is found only by an exact width, height and config match.
        Poolable poolable = (Poolable) ((ArrayDeque) pool.queue).poll();
        PoolKey cacheKey = (PoolKey) (poolable == null ? pool.create() : poolable);
        cacheKey.width = width;
        cacheKey.height = height;
        cacheKey.config = config;
        ((GroupedLinkedMap) strategy).put(cacheKey, bitmap);
    }

    @Override
    public final Bitmap get(int i, int i2, Bitmap.Config config) {
        KeyPool pool = (KeyPool) arrayPool;
        Poolable poolable = (Poolable) ((ArrayDeque) pool.queue).poll();
        PoolKey cacheKey = (PoolKey) (poolable == null ? pool.create() : poolable);
        cacheKey.width = i;
        cacheKey.height = i2;
        cacheKey.config = config;
        return (Bitmap) ((GroupedLinkedMap) strategy).get(cacheKey);
    }

    @Override
    public final boolean transition(Object obj, ViewAdapter adapter) {
        Resources resources = adapter.view.getResources();
        ActivityDelegate delegate = (ActivityDelegate) strategy;
        Bitmap bitmap = (Bitmap) obj;
        Objects.requireNonNull(delegate);
        // The BitmapDrawable is built with the view's Resources so it takes the display density;
        // the wrapped transition then handles the drawable.
        return ((Transition) arrayPool).transition(new BitmapDrawable(resources, bitmap), adapter);
    }

    @Override
    public final String describe(Bitmap bitmap) {
        return cacheKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final String describe(int i, int i2, Bitmap.Config config) {
        return cacheKey(i, i2, config);
    }

    @Override
    public final int getSize(Bitmap bitmap) {
        return BitmapUtil.getByteSize(bitmap);
    }

    @Override
    public final void onDecodeComplete(Bitmap bitmap, BitmapPool listener) {
        // When the wrapped stream recorded an IOException, a decoded bitmap is first handed back
        // to the pool so it is not lost, and then the exception is rethrown.
        IOException exception = ((ExceptionStream) strategy).exception;
        if (exception != null) {
            if (bitmap != null) {
                listener.put(bitmap);
            }
            throw sneakyThrow(exception);
        }
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        Resource resource = (Resource) obj;
        // Takes the Bitmap out of the drawable resource and pairs it with the pool so the delegate
        // bitmap encoder can write it.
        BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(),
                (BitmapPool) arrayPool);
        return ((ResourceEncoder) strategy).encode(bitmapResource, file, options);
    }

    @Override
    public final void onObtainBounds() {
        BufferedStream stream = (BufferedStream) arrayPool;
        synchronized (stream) {
            // Lets a later reset rewind across the whole current buffer; the stream's lock keeps
            // this consistent with its readers.
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public final int getEncodeStrategy(Options options) {
        return ((ResourceEncoder) strategy).getEncodeStrategy(options);
    }

    /**
     * Code 0 marks the manager connected and runs the pending runnable. On failure, for a
     * PurchaseRunnable a broadcast is sent. Otherwise a toast is shown once while notifyFailure is set.
     */
    public final void handlePurchaseResponse(com.android.billingclient.api.h result) {
        int responseCode = result.a;
        Runnable runnable = (Runnable) arrayPool;
        BillingManager billingManager = (BillingManager) strategy;

        if (responseCode == 0) {
            billingManager.connected = true;
            if (runnable != null) {
                runnable.run();
            }
        }
        else if (!(runnable instanceof PurchaseRunnable)) {
            // The flag is cleared after the first failure even when no activity is attached, so
            // later failures stay silent until something sets it again.
            if (billingManager.notifyFailure) {
                if (billingManager.activity != null) {
                    String message = "";
                    switch (responseCode) {
                        case -2:
                            message = "FEATURE_NOT_SUPPORTED";
                            break;
                        case 2:
                            message = "SERVICE_UNAVAILABLE";
                            break;
                        case 3:
                            message = "BILLING_UNAVAILABLE";
                            break;
                        case 4:
                            message = "ITEM_UNAVAILABLE";
                            break;
                        case 5:
                            message = "DEVELOPER_ERROR";
                            break;
                        case 7:
                            message = "ITEM_ALREADY_OWNED";
                            break;
                        case 8:
                            message = "ITEM_NOT_OWNED";
                            break;
                        default:
                            message = "unknown error";
                            break;
                    }
                    // The toast text is a string resource followed by the code's name; for
                    // example, code 3 appends BILLING_UNAVAILABLE, and unlisted codes such as 1 or
                    // 6 append unknown error.
                    Toast toastTip = Toast.makeText(billingManager.activity,
                            billingManager.activity.getResources().getString(2131951828) + message,
                            Toast.LENGTH_LONG);
                    // On API 24 and 25 only, the toast passes through SettingsStore.fixToast
                    // before it is shown.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N ||
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                        SettingsStore.fixToast(toastTip);
                    }
                    toastTip.show();
                }
                billingManager.notifyFailure = false;
            }
        } else {
            if (billingManager.activity != null) {
                // The action is the activity's class name with the launcher action appended, and
                // the broadcast is restricted to that package.
                Intent sendIntent = new Intent(billingManager.activity.getClass().getName() +
                        "com.model.creative.launcher.SEND_PURCHASE_FAIL_INTENT");
                sendIntent.setPackage("com.model.creative.launcher");
                billingManager.activity.sendBroadcast(sendIntent);
            }
        }
        billingManager.getClass();
    }

    public final void logPurchaseEvent(zzga event) {
        // Null events are ignored. Otherwise the client info and the event are combined into one
        // record for the logger, and any Throwable while building or sending it is logged and
        // swallowed so billing is not interrupted.
        if (event == null) {
            return;
        }
        try {
            zzhd builder = zzhe.zzy();
            builder.zzn((zzgu) arrayPool);
            builder.zzl(event);
            ((i0_2) strategy).a((zzhe) builder.zzf());
        } catch (Throwable throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", throwable);
        }
    }

    public final void logBillingEvent(zzge event) {
        // Same path as logPurchaseEvent, except the event is set as the billing-event field of the
        // record.
        if (event == null) {
            return;
        }
        try {
            zzhd builder = zzhe.zzy();
            builder.zzn((zzgu) arrayPool);
            builder.zzm(event);
            ((i0_2) strategy).a((zzhe) builder.zzf());
        } catch (Throwable throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", throwable);
        }
    }

    @Override
    public final void onComplete(RippleView rippleView) {
        // Gives key-press haptic feedback before launching the search with the stored context.
        rippleView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        SearchAction.launch((SearchAction) strategy, (Context) arrayPool);
    }

    @Override
    public final Bitmap removeLast() {
        // Eviction goes through the grouped map, which decides which pooled bitmap counts as last.
        return (Bitmap) ((GroupedLinkedMap) strategy).removeLast();
    }

    @Override
    public final String toString() {
        // Only the pool form prints its map; every other kind uses the default Object description.
        switch (kind) {
            case 5:
                StringBuilder sb = new StringBuilder("AttributeStrategy:\n  ");
                sb.append(strategy);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The second argument goes to strategy and the third to arrayPool, which is the reverse of the
     * four-argument constructor.
     */
    public AttributeStrategy(int i, Object strategy, Object delegate) {
        kind = i;
        this.strategy = strategy;
        this.arrayPool = delegate;
    }

    /**
     * Logger form: strategy becomes a new logger bound to the context, and arrayPool holds the
     * client info attached to every record.
     */
    public AttributeStrategy(Context context, zzgu clientInfo) {
        kind = 2;
        strategy = new i0_2(context);
        arrayPool = clientInfo;
    }

    /**
     * Here the first argument is arrayPool and the second is strategy; the boolean is not stored.
     */
    public AttributeStrategy(Object arrayPool, Object strategy, int kind, boolean z) {
        this.kind = kind;
        this.arrayPool = arrayPool;
        this.strategy = strategy;
    }

    // Rethrows a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
