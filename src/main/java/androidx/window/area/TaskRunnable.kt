/*
 * Runs one deferred action picked by the type code, so a single Runnable class can be posted to a
 * handler, executor or view for many unrelated jobs. Each branch casts the untyped target and
 * argument to the types that branch expects, so whoever builds the instance must pair the code
 * with matching objects, or run() throws on the cast. Codes 0 through 10 are matched explicitly
 * and every other value falls to the theme branch. Some branches only forward the pair to a static
 * method; the others do the work inline.
 */
package androidx.window.area

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo
import app.clicks.WidgetHostView
import com.ironsource.kc
import com.ironsource.xb
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.sdk.controller.l_2
import com.ironsource.sdk.controller.t_2
import com.model.creative.launcher.guide.ThemeSelectFragment
import com.weather.widget.LiuDigtalClock
import com.weather.widget.LocationHolder
import com.weather.widget.PaletteProvider
import com.weather.widget.WeatherRequest
import com.weather.widget.WidgetWeatherActivity
import folder.expand.ListItemDecoration
import images.ImageHolder
import render.WeatherRenderTask
import settings.SettingsStore
import java.io.File
import java.io.FileOutputStream

/**
 * Runnable that performs one of several posted actions, chosen by [type].
 */
class TaskRunnable(
    val type: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (type) {
            // Codes 0 and 1 only forward the target and argument to the static a() of the matching
            // wrapper class.
            0 -> WindowAreaControllerImpl.RearDisplaySessionConsumer.a(
                target as WindowAreaControllerImpl.RearDisplaySessionConsumer,
                argument as WindowAreaSession?
            )
            1 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                target as ExtensionEmbeddingBackend.SplitListenerWrapper,
                argument as List<SplitInfo>
            )
            2 -> {
                val view: View = target as WidgetHostView;
                val local = view.context;
                // The location is read from the view's own context; a blank formatted location
                // skips the whole branch, and so does a null weather result below.
                val lat_lon: String? = WidgetWeatherActivity.formatLocation(WidgetWeatherActivity.loadLocation(local))
                if (!TextUtils.isEmpty(lat_lon)) {
                    val requestConfig = argument as WeatherRequest?;
                    val weatherData = SettingsStore.loadWeather(lat_lon, requestConfig);
                    if (weatherData != null) {
                        val task = WeatherRenderTask(view, weatherData, 1, requestConfig);
                        // Rendering is posted to the view's message queue so WeatherRenderTask
                        // runs on the UI thread, not on the thread that loaded the weather.
                        view.post(task);
                    }
                }
            }
            3 -> {
                val holder = target as LocationHolder
                // The palette goes into slot 0 of the caller's array, which works as an
                // out-parameter, so the array needs at least one element.
                val palette = PaletteProvider.getInstance().generate(LiuDigtalClock.getBitmap(holder.clock))
                (argument as Array<Palette?>)[0] = palette
            }
            4 -> {
                val controllerSession = target as t_2
                // The k() value and the argument string go into l_2.b_2, and the String from its
                // a() is handed to the target's V.
                val sessionId: Int = controllerSession.k();

                val controllerMessage: String =
                    l_2.b_2(argument as String?, sessionId).a();
                controllerSession.V.a(controllerMessage);
            }
            // Each run adds another decoration, so running this code twice on one list stacks two
            // ListItemDecoration instances.
            5 -> (target as RecyclerView).addItemDecoration(
                ListItemDecoration(
                    argument as ArrayList<String?>
                )
            )
            6 -> FragmentStrictMode.b(target as String?, argument as Violation)
            7 -> {
                // Saves the bitmap as a JPEG named "blur" in the private "image" directory.
                val context = target as Context
                val bitmap = argument as Bitmap
                // Declared outside try so finally can close it when compress fails; if the
                // constructor threw it stays null and the safe call skips it.
                var fout: FileOutputStream? = null
                try {
                    // getDir creates the private directory when it is absent, and FileOutputStream
                    // truncates any earlier file, so each run overwrites it.
                    val folder = ContextWrapper(context)
                        .getDir("image", Context.MODE_PRIVATE)
                    val f = File(folder, "blur")
                    fout = FileOutputStream(f)

                    // Quality 80 on the 0 to 100 JPEG scale; any throwable from here is caught and
                    // dropped, so run() returns normally.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fout)
                    fout.close()
                } catch (e: Throwable) {
                } finally {
                    try {
                        // A second close after the explicit one has no effect, so this only
                        // matters when the write failed.
                        fout?.close()
                    } catch (e: Exception) {

                    }
                }
            }
            // The argument is prefixed with the javascript: scheme for loadUrl; a null c throws
            // through the !! operator.
            8 -> (target as kc).c!!.loadUrl("javascript:" + (argument as String))
            9 -> {
                val overlayHost = target as xb
                // d is attached to c before c is added to the test-suite activity's container,
                // which must be non-null.
                overlayHost.c?.addView(overlayHost.d);
                (argument as TestSuiteActivity).container!!.addView(overlayHost.c)
            }
            10 -> (target as ImageView).setImageBitmap((argument as ImageHolder).bitmap)
            else -> ThemeSelectFragment.applyTheme(target as ThemeSelectFragment, argument as Context?)
        }
    }

}
