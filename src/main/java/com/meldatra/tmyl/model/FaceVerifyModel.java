package com.meldatra.tmyl.model;

/**
 * The real-person check under the name the V6 register screen uses; UserModel does the work.
 */
public class FaceVerifyModel extends UserModel {
}
