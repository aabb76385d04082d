package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Groups fixed byte values for the get-coordinates response.
 */
public interface TransferCarConstant$DATA$RSP_GET_COORDINATES$CONSTANT {
}
