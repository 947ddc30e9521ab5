/*
 * A checked exception that carries only a detail message.
 */
package com.brarivo.gobackdoor.ugc.widget.utils;

public class HttpStatusException extends Exception {
    public HttpStatusException(String detailMessage) {
        super(detailMessage);
    }
}
