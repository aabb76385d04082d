package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Groups the byte offsets and lengths of the get-coordinates response.
 */
public interface TransferCarConstant$DATA$RSP_GET_COORDINATES$FIELD {
}
