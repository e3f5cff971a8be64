package com.garvivik.antforest;

class ReloadTask implements Runnable {

    ReloadTask() {
    }

    public void run() {
        try {
            if (null != AntForestHelper.rpcContext) {
                AntForestHelper.rpcContext.getClass().getMethod("reload").invoke(AntForestHelper.rpcContext);
            }
        } catch (Exception e) {
        }
    }
}
