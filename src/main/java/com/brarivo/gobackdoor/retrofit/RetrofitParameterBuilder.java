/*
 * Empty class: it declares no state and no methods.
 */
package com.brarivo.gobackdoor.retrofit;

public class RetrofitParameterBuilder {
}
