package com.garvelia.gif.feature.gifmaker.imagesticker

import androidx.fragment.app.Fragment

open class BaseImageStickerFragment: Fragment(){

}
