/*
 * Wraps a decoded ImageSource with its optional MIME type and data source, and gives results value
 * equality over all three fields.
 */
package app.resource

import app.decode.DataSource
import app.decode.ImageSource

class SourceResult(
    val source: ImageSource,
    private val mimeType: String?,
    val dataSource: DataSource
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is SourceResult -> source == other.source &&
                    mimeType == other.mimeType
                    && dataSource == other.dataSource
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Combines the three hashes with multiplier 31. A null MIME type contributes 0, which
        // matches equals treating two null types as equal.
        return 31 * (31 * source.hashCode() + (mimeType?.hashCode() ?: 0)) + dataSource.hashCode()
    }
}
