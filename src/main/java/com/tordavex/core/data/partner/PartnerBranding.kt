/*
 * The partner branding the app paints: the partner's name, accent colour, logo urls (already
 * resolved against the API host), support contacts and hours, and the renewal link. Its stored
 * form is PartnerBranding.Saved (the Java class PartnerBranding$Saved: code, fetch time and the
 * backend's pack), from which PartnerRepository builds this.
 */
package com.tordavex.core.data.partner

import com.tordavex.core.api.PartnerBrandingResponse
import unnamed.PartnerContact

data class PartnerBranding(
    val tenantId: String,
    val partnerId: String,
    val packVersion: Int,
    val name: String,
    val accent: String?,
    val markUrl: String?,
    val wordmarkUrl: String?,
    val support: List<PartnerContact>,
    val supportHours: String?,
    val renewalUrl: String?,
    val renewalLeadDays: Int,
) {
    typealias Saved = `PartnerBranding$Saved`
}

/** The pack's partner code, which names the tenant. */
val PartnerBrandingResponse.tenantId: String get() = code

/** The version of the branding pack. */
val PartnerBrandingResponse.packVersion: Int get() = version
