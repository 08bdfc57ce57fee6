/*
 * Reply that adds nothing to the error and status from BaseResponse.
 */
package com.gardanor.alharamain.data.api.response;

import com.gardanor.alharamain.data.api.BaseResponse;

public class ContactUsResponse extends BaseResponse {
}
