package com.garvelia.gif.feature.batch
