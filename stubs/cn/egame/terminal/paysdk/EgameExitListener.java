// Stand-in for the carrier billing SDK's exit listener; the game ships beside the real SDK.
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
    void exit();

    void cancel();
}
