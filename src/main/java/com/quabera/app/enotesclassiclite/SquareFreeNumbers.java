package com.quabera.app.enotesclassiclite;

public class SquareFreeNumbers {

    // Square Free Number
    public int getCount(long start, long end){
        long square[];
        square = new long[1000005];
        int check = 0;

        //marks numbers divisible by a perfect square
        boolean isSquareFree[];
        isSquareFree = new boolean[1000005];
        for (int i=0; i<1000005; i++) {
            isSquareFree[i] = false;
        }

        //choose numbers which are perfect squares
        for(int i = 2; (long)i*i <= 1000000000000L; i++) {
            square[check++] = (long)i*i;
        }

        for (int i=0; i<check; i++) {
            //Its multiple cant be square free
            for(long j=square[i] * (long)Math.ceil(((double)start/square[i])); j<=end; j+=square[i]) {
                if(!isSquareFree[(int)(j-start)]) {
                    isSquareFree[(int)(j-start)] = true;
                }
            }
        }

        int res=0;
        // Arrays hold 1,000,005 offsets, so end - start beyond 1,000,004 throws
        // ArrayIndexOutOfBoundsException.
        for (int i=0; i<=end-start; i++) {
            if(!isSquareFree[i]) {
                res++;
            }
        }

        return res;
    }
}
