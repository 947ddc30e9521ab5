/* Plain stand-in for the Qiyu customer-service SDK's ConsultSource. */
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
    }
}
