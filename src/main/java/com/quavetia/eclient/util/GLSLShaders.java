package com.quavetia.eclient.util;

/** The shaders the title screen can run. */
public enum GLSLShaders {
    ICYFIRE
}
