package com.github.evdeto;

public final class R {
}
