// Stand-in for the JPush client's CmdMessage (cn.jpush.android.api): the result of a client command;
// this client runs none, so none is sent.
package cn.jpush.android.api;

public class CmdMessage {
}
