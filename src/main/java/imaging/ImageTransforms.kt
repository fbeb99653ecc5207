package imaging

import imageassets.ImageAssetTransformer
import imageassets.ImageHeaderProvider

/**
 * The image composables' request steps: the data is loaded as given, with no extra headers (the
 * app's ImageLoader already carries the API client and its authorisation).
 */
object ImageTransforms {
    fun transformer(): ImageAssetTransformer = ImageAssetTransformer { it }

    fun headers(): ImageHeaderProvider = ImageHeaderProvider { emptyMap() }
}
