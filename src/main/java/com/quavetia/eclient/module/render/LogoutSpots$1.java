/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.quavetia.eclient.module.render;

class LogoutSpots$1 {}
