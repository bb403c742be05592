/*
 * Gathers feature flags, masking and restriction lists, disabled collectors, agent and protocol
 * types, and certificate pins into one object whose properties are all read-only vals, so the
 * settings travel as a single value.
 */
package com.meltatec.client.android.sdk.core

import com.meltatec.client.android.sdk.backend.communication.http.ExternalHttpClientFactory
import com.meltatec.client.android.sdk.contract.BCAgentType
import com.meltatec.client.android.sdk.contract.BCCollectorID
import com.meltatec.client.android.sdk.contract.BCProtocolType
import com.meltatec.client.android.sdk.contract.BCServerCertificatePin

/**
 * All 22 parameters are required, with no defaults. externalHttpClientFactory is the only nullable
 * one. The lists keep the references the caller passed, so a mutable list can still change later.
 * This is not a data class, so equality is by identity.
 */
class ExtendedOptions(val enableHybridSolution: Boolean,
                      val enableCoordinatesMasking: Boolean,
                      val externalHttpClientFactory: ExternalHttpClientFactory?,
                      val enableAutoContext: Boolean,
                      val enableElementCategory: Boolean,
                      val enableElementHierarchy: Boolean,
                      val enableGlobalTouchCollectionMode: Boolean,
                      val restrictedViewGroupList: List<Int>,
                      val restrictedViewGroupPaths: List<String>,
                      val enableElementValuesMasking: Boolean,
                      val elementValuesMaskingList: List<String>,
                      val elementValuesDisableMaskingList: List<String>,
                      val disabledCollectors: List<BCCollectorID>,
                      val isAppUsingRengwuxianLibraryCustomComponents: Boolean,
                      val enableWupMessagesHashing: Boolean,
                      val agentType: BCAgentType,
                      val serverApiVersion: BCProtocolType,
                      val explicitRequiredConsents: List<String>,
                      val passwordIdMaskingList: List<String>,
                      val isKeyEventsMaskSpecialChars: Boolean,
                      val serverCertificatePins: List<BCServerCertificatePin>,
                      val logServerCertificatePins: List<BCServerCertificatePin>)
