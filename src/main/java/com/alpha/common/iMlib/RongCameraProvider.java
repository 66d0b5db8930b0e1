/*
 * Inherits all FileProvider behaviour unchanged, under its own class name.
 */
package com.alpha.common.iMlib;

import androidx.core.content.FileProvider;

public class RongCameraProvider extends FileProvider {
}
