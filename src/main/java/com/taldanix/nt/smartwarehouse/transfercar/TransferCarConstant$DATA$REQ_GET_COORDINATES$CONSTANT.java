package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Groups fixed byte values for the get-coordinates request.
 */
public interface TransferCarConstant$DATA$REQ_GET_COORDINATES$CONSTANT{
}
