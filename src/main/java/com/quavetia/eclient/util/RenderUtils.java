package com.quavetia.eclient.util;

public class RenderUtils {
}
