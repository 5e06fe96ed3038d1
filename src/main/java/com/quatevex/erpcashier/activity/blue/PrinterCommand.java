/*
 * Three printer command sets, each paired with the status query bytes to send it; getQuery returns
 * a clone, so callers cannot change the stored array.
 */
package com.quatevex.erpcashier.activity.blue;

/**
 * 打印机指令集：小票(ESC)、标签(TSC)、便携(CPCL)。
 * 每种指令集带一条状态查询指令，打印机有回应就说明它用这种指令集。
 */
public enum PrinterCommand {
    ESC(new byte[]{0x10, 0x04, 0x02}),
    TSC(new byte[]{0x1b, 0x21, 0x3f}),
    CPCL(new byte[]{0x1b, 0x68});

    private final byte[] query;

    PrinterCommand(byte[] query) {
        this.query = query;
    }

    public byte[] getQuery() {
        return query.clone();
    }
}
