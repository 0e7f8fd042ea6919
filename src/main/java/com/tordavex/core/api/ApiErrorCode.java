/*
 * The error codes the app's backend puts in an error body (ApiErrorBody.code), one constant per wire
 * name. The serializer, kept in a lazy holder that ApiErrorCode$Companion and ApiErrorBody read,
 * maps each constant to its snake_case wire name by position.
 */
package com.tordavex.core.api;

import java.lang.annotation.Annotation;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

public enum ApiErrorCode {
    INVALID_REQUEST, UNAUTHORIZED, REFRESH_TOKEN_INVALID, REFRESH_TOKEN_REUSED, INTEGRITY_FAILED,
    QUOTA_EXCEEDED, RATE_LIMITED, NOT_FOUND, UPSTREAM_UNAVAILABLE, PREMIUM_REQUIRED, PURCHASE_INVALID,
    PURCHASE_OWNED_ELSEWHERE, PAIRING_CODE_INVALID, VAULT_MISSING, VAULT_EXISTS, VAULT_EPOCH_MISMATCH,
    RECOVERY_KEY_INVALID, LAST_DEVICE, VAULT_ROTATING, TRAKT_TOKEN_INVALID, NOT_IMPLEMENTED, INTERNAL;

    public static final ApiErrorCode$Companion Companion = new ApiErrorCode$Companion();

    public static final kotlin.Lazy serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
        EnumsKt.createMarkedEnumSerializer("com.tordavex.core.api.ApiErrorCode", values(), new String[]{
            "invalid_request", "unauthorized", "refresh_token_invalid", "refresh_token_reused",
            "integrity_failed", "quota_exceeded", "rate_limited", "not_found", "upstream_unavailable",
            "premium_required", "purchase_invalid", "purchase_owned_elsewhere", "pairing_code_invalid",
            "vault_missing", "vault_exists", "vault_epoch_mismatch", "recovery_key_invalid", "last_device",
            "vault_rotating", "trakt_token_invalid", "not_implemented", "internal"},
            new Annotation[values().length][]));
}
