/*
 * Technical quality tags shown on a media card (resolution and dynamic range). Serialized by name.
 */
package com.tordavex.core.presentation.model;

public enum TechTag {
    UHD_4K, FHD, HD, SD, DOLBY_VISION, HDR;
}
