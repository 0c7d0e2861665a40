/*
 * Empty subclass of the support-library FileProvider that gives this package its own provider
 * class with all behavior inherited.
 */
package com.jalvetra.uceh;

import android.support.v4.content.FileProvider;

public class UCEFileProvider
        extends FileProvider {
}
