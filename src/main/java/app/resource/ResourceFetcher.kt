package app.resource

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import app.decode.DataSource
import app.decode.DecodeOptions
import app.decode.SourceDecoder
import app.fetch.FetchRequest
import app.request.RequestOptions
import coil.util.d_2
import coil.util.i_2
import coil.util.k_2
import okio.buffer
import okio.source

class ResourceFetcher(
    private val uri: Uri,
    private val options: RequestOptions
) : Fetcher {

    companion object {
        /**
         * Returns Nothing so it can end an elvis chain. Every malformed URI ends in
         * IllegalStateException, never in a null fetch.
         */
        private fun Uri.throwInvalidUri(): Nothing = error("Invalid android.resource URI: $this")
    }

    override suspend fun fetch(): ImageResult {
        // Required. e.g. "com.android.launcher".
        val packageName: String = uri.authority.takeIf { !it.isNullOrBlank() } ?: uri.throwInvalidUri()

        // Required. e.g. "9981239".
        val resId: Int = uri.pathSegments.firstOrNull()?.toIntOrNull() ?: uri.throwInvalidUri()

        // Load the package's resources.
        val context = options.context
        // The app's own package reuses the context's resources. Any other package goes through
        // PackageManager, which throws NameNotFoundException if that package isn't installed.
        val resources = if (packageName == context.packageName) {
            context.resources
        } else {
            context.packageManager.getResourcesForApplication(packageName)
        }

        // Load the resource's value.
        val typedValue = TypedValue()
        // resolveRefs = true follows resource aliases, so typedValue.string is the final file
        // path, e.g. "res/drawable/icon.png".
        resources.getValue(resId, typedValue, true)

        // Compute the MIME type.
        val path = typedValue.string.subSequence(typedValue.string.indexOf('/'), typedValue.string.length).toString()
        val mimeType = i_2.j(MimeTypeMap.getSingleton(), path)

        // If it's an XML file, load it as a drawable.
        if (mimeType == "text/xml") {
            val drawableUnsafe = if (packageName == context.packageName) {
                d_2.a(context, resId)
            } else {
                d_2.d(context, resources, resId)
            }

            val isAnimatedDrawable = i_2.u(drawableUnsafe)
            // When the check is true, the drawable is rasterized at the requested width, height,
            // config and scale, and the result is flagged as sampled.
            val drawable = if (isAnimatedDrawable) {
                val bitmap = k_2.a.a(drawableUnsafe, options.width, options.height, options.config, options.scale)
                BitmapDrawable(context.resources, bitmap)
            } else {
                drawableUnsafe
            }

            // Resources ship inside the installed package, so both branches report DISK.
            return DrawableResult(
                drawable = drawable,
                isSampled = isAnimatedDrawable,
                dataSource = DataSource.DISK
            )
        }

        // Otherwise return the source so that it can be decoded.
        else {
            // A fresh TypedValue receives the density of the resource variant actually opened.
            // DecodeOptions carries that density to the decoder.
            val typedValueReplace = TypedValue()
            val source = resources.openRawResource(resId, typedValueReplace).source().buffer()
            val imageSource = SourceDecoder.decode(
                source,
                context,
                DecodeOptions(packageName, resId, typedValueReplace.density)
            )

            return SourceResult(
                source = imageSource,
                mimeType = mimeType,
                dataSource = DataSource.DISK
            )
        }
    }

    /**
     * Returns null for any scheme other than android.resource, so the request stays free for
     * another factory.
     */
    class Factory : Fetcher.FetcherFactory<Uri> {

        companion object {
            private fun isAndroidResource(uri: Uri) = uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }

        override fun create(data: Uri, options: RequestOptions, request: FetchRequest): Fetcher? {
            return createFetcher(data, options, request)
        }

        /**
         * Create a new [ResourceFetcher].
         *
         * @param data The data being requested.
         * @param options The set of custom configuration to use handling this request.
         * @param request The request being executed.
         * @return A new fetcher, or null if this handler should not handle this request.
         */
        fun createFetcher(data: Uri, options: RequestOptions, request: FetchRequest): Fetcher? {
            if (!isAndroidResource(data)) return null
            return ResourceFetcher(data, options)
        }
    }
}
