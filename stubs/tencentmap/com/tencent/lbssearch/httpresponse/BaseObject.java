// Stand-in for the Tencent search SDK's BaseObject (com.tencent.lbssearch.httpresponse): the base
// type of every search answer.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
