package com.garvelia.gif

interface GifLibBridge {

}
