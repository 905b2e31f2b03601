package jdbc.LinJdbc;

public class UnicodeTables {
    /**
     * Index is a rank into unicode_to_Cp866_order, not a code point. Entry i is the Cp866 byte for
     * the char stored at unicode_to_Cp866_order[i]. Java bytes are signed, so stored values from
     * 0x80 up read back negative: slot 0x80 holds (byte)0xff and reads as -1. A reader must mask
     * with 0xff before using the value as a number or as an index into Cp866_to_unicode. final
     * fixes only the reference, so every reader shares this one array instance.
     */
    public static final byte[] unicode_to_Cp866;
    /**
     * Strictly ascending char list of the 256 chars Cp866 can encode. Because it is sorted, a
     * search by halving finds a char's index, and that index then selects the byte in
     * unicode_to_Cp866. Example: U+2116 is found at index 0xCC, and unicode_to_Cp866[0xCC] is
     * 0xFC. A char absent from this list has no index, so nothing in these tables can encode it.
     */
    public static final char[] unicode_to_Cp866_order;
    /**
     * Rank-indexed like unicode_to_Cp866 and read the same way: entry i is the Cp1251 byte for
     * unicode_to_Cp1251_order[i], and values from 0x80 up come back negative unless masked with
     * 0xff. Example: unicode_to_Cp1251_order[0x9D] is U+0410, and slot 0x9D holds 0xC0.
     */
    public static final byte[] unicode_to_Cp1251;
    /**
     * Ascending list of the 256 chars Cp1251 can encode, paired index for index with
     * unicode_to_Cp1251. It ends at U+FFFD, the largest value in any of these tables. Example:
     * U+20AC is at index 0xFC and encodes to 0x88.
     */
    public static final char[] unicode_to_Cp1251_order;
    /**
     * Rank-indexed KOI8_R byte table with the same signed-byte rule as the other two. Example:
     * slot 0x87 pairs U+0410 with 0xE1, and slot 0xCF pairs U+2500 with 0x80.
     */
    public static final byte[] unicode_to_KOI8_R;
    /**
     * Ascending list of the 256 chars KOI8_R can encode. Its upper half runs U+00A0 … U+0451, then
     * U+2219 … U+2321, then U+2500 … U+25A0, and each index pairs with the same index of
     * unicode_to_KOI8_R.
     */
    public static final char[] unicode_to_KOI8_R_order;
    /**
     * Decode table: index with an unsigned byte value from 0x00 to 0xFF. Every index is filled, so
     * each byte decodes to some char. Indexing with a raw negative byte throws
     * ArrayIndexOutOfBoundsException, so a signed byte must first be masked with 0xff. Example:
     * Cp866_to_unicode[0xF0] is 0x0401, the char that unicode_to_Cp866_order holds at index 0x84,
     * where unicode_to_Cp866 stores 0xF0.
     */
    public static final char[] Cp866_to_unicode;
    /**
     * Decode table for Cp1251, indexed by an unsigned byte. Byte 0x98 decodes to U+FFFD, and the
     * last slot of the encode pair maps U+FFFD back to 0x98, so even that byte survives a
     * decode-then-encode round trip. Example: Cp1251_to_unicode[0xA8] is 0x0401, and that char
     * encodes back to 0xA8 through slot 0x8F.
     */
    public static final char[] Cp1251_to_unicode;
    /**
     * Decode table for KOI8_R, indexed by an unsigned byte. In this encoding bytes 0xC0 to 0xFF do
     * not decode to chars in code point order (0xC1 gives 0x0430 but 0xC0 gives 0x044E), which is
     * why encoding needs the separately sorted order table rather than an offset. Example:
     * KOI8_R_to_unicode[0xB3] is 0x0401, and 0x0401 sits at index 0x86 of the order table, paired
     * with 0xB3.
     */
    public static final char[] KOI8_R_to_unicode;

    /**
     * Builds the rank-indexed Cp866 byte table. In each entry's comment the second column is the
     * index, the U+ value is the char held at the same index of unicode_to_Cp866_order, and the
     * trailing four-digit number is the stored byte in decimal, so "0255" stands beside
     * (byte)0xff. Entries must follow the ascending char order, not byte order. For example,
     * U+00A0 comes first in the upper half at index 0x80 even though its byte 0xff is the largest.
     */
    private static byte[] initialize_unicode_to_cp866() {
        // All 256 slots are assigned below, so no slot keeps Java's default 0. A leftover 0 would
        // encode that slot's char as the NUL byte. Values of 0x80 and above need the (byte) cast
        // because int literals past 0x7F do not fit a signed byte without one.
        byte[] table = new byte[256];

        // 0000 00 U+0000 0x00  0000
        table[0x00] = 0x00;
        // 0000 01 U+0001 0x01  0001
        table[0x01] = 0x01;
        // 0000 02 U+0002 0x02  0002
        table[0x02] = 0x02;
        // 0000 03 U+0003 0x03  0003
        table[0x03] = 0x03;
        // 0000 04 U+0004 0x04  0004
        table[0x04] = 0x04;
        // 0000 05 U+0005 0x05  0005
        table[0x05] = 0x05;
        // 0000 06 U+0006 0x06  0006
        table[0x06] = 0x06;
        // 0000 07 U+0007 0x07  0007
        table[0x07] = 0x07;
        // 0000 08 U+0008 0x08  0008
        table[0x08] = 0x08;
        // 0000 09 U+0009 0x09  0009
        table[0x09] = 0x09;
        // 0000 0A U+000A 0x0A  0010
        table[0x0a] = 0x0A;
        // 0000 0B U+000B 0x0B  0011
        table[0x0b] = 0x0B;
        // 0000 0C U+000C 0x0C  0012
        table[0x0c] = 0x0C;
        // 0000 0D U+000D 0x0D  0013
        table[0x0d] = 0x0D;
        // 0000 0E U+000E 0x0E  0014
        table[0x0e] = 0x0E;
        // 0000 0F U+000F 0x0F  0015
        table[0x0f] = 0x0F;
        // 0000 10 U+0010 0x10  0016
        table[0x10] = 0x10;
        // 0000 11 U+0011 0x11  0017
        table[0x11] = 0x11;
        // 0000 12 U+0012 0x12  0018
        table[0x12] = 0x12;
        // 0000 13 U+0013 0x13  0019
        table[0x13] = 0x13;
        // 0000 14 U+0014 0x14  0020
        table[0x14] = 0x14;
        // 0000 15 U+0015 0x15  0021
        table[0x15] = 0x15;
        // 0000 16 U+0016 0x16  0022
        table[0x16] = 0x16;
        // 0000 17 U+0017 0x17  0023
        table[0x17] = 0x17;
        // 0000 18 U+0018 0x18  0024
        table[0x18] = 0x18;
        // 0000 19 U+0019 0x19  0025
        table[0x19] = 0x19;
        // 0000 1A U+001A 0x1A  0026
        table[0x1a] = 0x1A;
        // 0000 1B U+001B 0x1B  0027
        table[0x1b] = 0x1B;
        // 0000 1C U+001C 0x1C  0028
        table[0x1c] = 0x1C;
        // 0000 1D U+001D 0x1D  0029
        table[0x1d] = 0x1D;
        // 0000 1E U+001E 0x1E  0030
        table[0x1e] = 0x1E;
        // 0000 1F U+001F 0x1F  0031
        table[0x1f] = 0x1F;
        // 0000 20 U+0020 0x20  0032
        table[0x20] = 0x20;
        // 0000 21 U+0021 0x21  0033
        table[0x21] = 0x21;
        // 0000 22 U+0022 0x22  0034
        table[0x22] = 0x22;
        // 0000 23 U+0023 0x23  0035
        table[0x23] = 0x23;
        // 0000 24 U+0024 0x24  0036
        table[0x24] = 0x24;
        // 0000 25 U+0025 0x25  0037
        table[0x25] = 0x25;
        // 0000 26 U+0026 0x26  0038
        table[0x26] = 0x26;
        // 0000 27 U+0027 0x27  0039
        table[0x27] = 0x27;
        // 0000 28 U+0028 0x28  0040
        table[0x28] = 0x28;
        // 0000 29 U+0029 0x29  0041
        table[0x29] = 0x29;
        // 0000 2A U+002A 0x2A  0042
        table[0x2a] = 0x2A;
        // 0000 2B U+002B 0x2B  0043
        table[0x2b] = 0x2B;
        // 0000 2C U+002C 0x2C  0044
        table[0x2c] = 0x2C;
        // 0000 2D U+002D 0x2D  0045
        table[0x2d] = 0x2D;
        // 0000 2E U+002E 0x2E  0046
        table[0x2e] = 0x2E;
        // 0000 2F U+002F 0x2F  0047
        table[0x2f] = 0x2F;
        // 0000 30 U+0030 0x30  0048
        table[0x30] = 0x30;
        // 0000 31 U+0031 0x31  0049
        table[0x31] = 0x31;
        // 0000 32 U+0032 0x32  0050
        table[0x32] = 0x32;
        // 0000 33 U+0033 0x33  0051
        table[0x33] = 0x33;
        // 0000 34 U+0034 0x34  0052
        table[0x34] = 0x34;
        // 0000 35 U+0035 0x35  0053
        table[0x35] = 0x35;
        // 0000 36 U+0036 0x36  0054
        table[0x36] = 0x36;
        // 0000 37 U+0037 0x37  0055
        table[0x37] = 0x37;
        // 0000 38 U+0038 0x38  0056
        table[0x38] = 0x38;
        // 0000 39 U+0039 0x39  0057
        table[0x39] = 0x39;
        // 0000 3A U+003A 0x3A  0058
        table[0x3a] = 0x3A;
        // 0000 3B U+003B 0x3B  0059
        table[0x3b] = 0x3B;
        // 0000 3C U+003C 0x3C  0060
        table[0x3c] = 0x3C;
        // 0000 3D U+003D 0x3D  0061
        table[0x3d] = 0x3D;
        // 0000 3E U+003E 0x3E  0062
        table[0x3e] = 0x3E;
        // 0000 3F U+003F 0x3F  0063
        table[0x3f] = 0x3F;
        // 0000 40 U+0040 0x40  0064
        table[0x40] = 0x40;
        // 0000 41 U+0041 0x41  0065
        table[0x41] = 0x41;
        // 0000 42 U+0042 0x42  0066
        table[0x42] = 0x42;
        // 0000 43 U+0043 0x43  0067
        table[0x43] = 0x43;
        // 0000 44 U+0044 0x44  0068
        table[0x44] = 0x44;
        // 0000 45 U+0045 0x45  0069
        table[0x45] = 0x45;
        // 0000 46 U+0046 0x46  0070
        table[0x46] = 0x46;
        // 0000 47 U+0047 0x47  0071
        table[0x47] = 0x47;
        // 0000 48 U+0048 0x48  0072
        table[0x48] = 0x48;
        // 0000 49 U+0049 0x49  0073
        table[0x49] = 0x49;
        // 0000 4A U+004A 0x4A  0074
        table[0x4a] = 0x4A;
        // 0000 4B U+004B 0x4B  0075
        table[0x4b] = 0x4B;
        // 0000 4C U+004C 0x4C  0076
        table[0x4c] = 0x4C;
        // 0000 4D U+004D 0x4D  0077
        table[0x4d] = 0x4D;
        // 0000 4E U+004E 0x4E  0078
        table[0x4e] = 0x4E;
        // 0000 4F U+004F 0x4F  0079
        table[0x4f] = 0x4F;
        // 0000 50 U+0050 0x50  0080
        table[0x50] = 0x50;
        // 0000 51 U+0051 0x51  0081
        table[0x51] = 0x51;
        // 0000 52 U+0052 0x52  0082
        table[0x52] = 0x52;
        // 0000 53 U+0053 0x53  0083
        table[0x53] = 0x53;
        // 0000 54 U+0054 0x54  0084
        table[0x54] = 0x54;
        // 0000 55 U+0055 0x55  0085
        table[0x55] = 0x55;
        // 0000 56 U+0056 0x56  0086
        table[0x56] = 0x56;
        // 0000 57 U+0057 0x57  0087
        table[0x57] = 0x57;
        // 0000 58 U+0058 0x58  0088
        table[0x58] = 0x58;
        // 0000 59 U+0059 0x59  0089
        table[0x59] = 0x59;
        // 0000 5A U+005A 0x5A  0090
        table[0x5a] = 0x5A;
        // 0000 5B U+005B 0x5B  0091
        table[0x5b] = 0x5B;
        // 0000 5C U+005C 0x5C  0092
        table[0x5c] = 0x5C;
        // 0000 5D U+005D 0x5D  0093
        table[0x5d] = 0x5D;
        // 0000 5E U+005E 0x5E  0094
        table[0x5e] = 0x5E;
        // 0000 5F U+005F 0x5F  0095
        table[0x5f] = 0x5F;
        // 0000 60 U+0060 0x60  0096
        table[0x60] = 0x60;
        // 0000 61 U+0061 0x61  0097
        table[0x61] = 0x61;
        // 0000 62 U+0062 0x62  0098
        table[0x62] = 0x62;
        // 0000 63 U+0063 0x63  0099
        table[0x63] = 0x63;
        // 0000 64 U+0064 0x64  0100
        table[0x64] = 0x64;
        // 0000 65 U+0065 0x65  0101
        table[0x65] = 0x65;
        // 0000 66 U+0066 0x66  0102
        table[0x66] = 0x66;
        // 0000 67 U+0067 0x67  0103
        table[0x67] = 0x67;
        // 0000 68 U+0068 0x68  0104
        table[0x68] = 0x68;
        // 0000 69 U+0069 0x69  0105
        table[0x69] = 0x69;
        // 0000 6A U+006A 0x6A  0106
        table[0x6a] = 0x6A;
        // 0000 6B U+006B 0x6B  0107
        table[0x6b] = 0x6B;
        // 0000 6C U+006C 0x6C  0108
        table[0x6c] = 0x6C;
        // 0000 6D U+006D 0x6D  0109
        table[0x6d] = 0x6D;
        // 0000 6E U+006E 0x6E  0110
        table[0x6e] = 0x6E;
        // 0000 6F U+006F 0x6F  0111
        table[0x6f] = 0x6F;
        // 0000 70 U+0070 0x70  0112
        table[0x70] = 0x70;
        // 0000 71 U+0071 0x71  0113
        table[0x71] = 0x71;
        // 0000 72 U+0072 0x72  0114
        table[0x72] = 0x72;
        // 0000 73 U+0073 0x73  0115
        table[0x73] = 0x73;
        // 0000 74 U+0074 0x74  0116
        table[0x74] = 0x74;
        // 0000 75 U+0075 0x75  0117
        table[0x75] = 0x75;
        // 0000 76 U+0076 0x76  0118
        table[0x76] = 0x76;
        // 0000 77 U+0077 0x77  0119
        table[0x77] = 0x77;
        // 0000 78 U+0078 0x78  0120
        table[0x78] = 0x78;
        // 0000 79 U+0079 0x79  0121
        table[0x79] = 0x79;
        // 0000 7A U+007A 0x7A  0122
        table[0x7a] = 0x7A;
        // 0000 7B U+007B 0x7B  0123
        table[0x7b] = 0x7B;
        // 0000 7C U+007C 0x7C  0124
        table[0x7c] = 0x7C;
        // 0000 7D U+007D 0x7D  0125
        table[0x7d] = 0x7D;
        // 0000 7E U+007E 0x7E  0126
        table[0x7e] = 0x7E;
        // 0000 7F U+007F 0x7F  0127
        table[0x7f] = 0x7F;
        // 0000 80 U+00A0                      0255
        table[0x80] = (byte)0xff;
        // 0000 81 U+00A4                      0253
        table[0x81] = (byte)0xfd;
        // 0000 82 U+00B0                      0248
        table[0x82] = (byte)0xf8;
        // 0000 83 U+00B7                      0250
        table[0x83] = (byte)0xfa;
        // 0000 84 U+0401                      0240
        table[0x84] = (byte)0xf0;
        // 0000 85 U+0404                      0242
        table[0x85] = (byte)0xf2;
        // 0000 86 U+0407                      0244
        table[0x86] = (byte)0xf4;
        // 0000 87 U+040E                      0246
        table[0x87] = (byte)0xf6;
        // 0000 88 U+0410                      0128
        table[0x88] = (byte)0x80;
        // 0000 89 U+0411                      0129
        table[0x89] = (byte)0x81;
        // 0000 8A U+0412                      0130
        table[0x8a] = (byte)0x82;
        // 0000 8B U+0413                      0131
        table[0x8b] = (byte)0x83;
        // 0000 8C U+0414                      0132
        table[0x8c] = (byte)0x84;
        // 0000 8D U+0415                      0133
        table[0x8d] = (byte)0x85;
        // 0000 8E U+0416                      0134
        table[0x8e] = (byte)0x86;
        // 0000 8F U+0417                      0135
        table[0x8f] = (byte)0x87;
        // 0000 90 U+0418                      0136
        table[0x90] = (byte)0x88;
        // 0000 91 U+0419                      0137
        table[0x91] = (byte)0x89;
        // 0000 92 U+041A                      0138
        table[0x92] = (byte)0x8a;
        // 0000 93 U+041B                      0139
        table[0x93] = (byte)0x8b;
        // 0000 94 U+041C                      0140
        table[0x94] = (byte)0x8c;
        // 0000 95 U+041D                      0141
        table[0x95] = (byte)0x8d;
        // 0000 96 U+041E                      0142
        table[0x96] = (byte)0x8e;
        // 0000 97 U+041F                      0143
        table[0x97] = (byte)0x8f;
        // 0000 98 U+0420                      0144
        table[0x98] = (byte)0x90;
        // 0000 99 U+0421                      0145
        table[0x99] = (byte)0x91;
        // 0000 9A U+0422                      0146
        table[0x9a] = (byte)0x92;
        // 0000 9B U+0423                      0147
        table[0x9b] = (byte)0x93;
        // 0000 9C U+0424                      0148
        table[0x9c] = (byte)0x94;
        // 0000 9D U+0425                      0149
        table[0x9d] = (byte)0x95;
        // 0000 9E U+0426                      0150
        table[0x9e] = (byte)0x96;
        // 0000 9F U+0427                      0151
        table[0x9f] = (byte)0x97;
        // 0000 A0 U+0428                      0152
        table[0xa0] = (byte)0x98;
        // 0000 A1 U+0429                      0153
        table[0xa1] = (byte)0x99;
        // 0000 A2 U+042A                      0154
        table[0xa2] = (byte)0x9a;
        // 0000 A3 U+042B                      0155
        table[0xa3] = (byte)0x9b;
        // 0000 A4 U+042C                      0156
        table[0xa4] = (byte)0x9c;
        // 0000 A5 U+042D                      0157
        table[0xa5] = (byte)0x9d;
        // 0000 A6 U+042E                      0158
        table[0xa6] = (byte)0x9e;
        // 0000 A7 U+042F                      0159
        table[0xa7] = (byte)0x9f;
        // 0000 A8 U+0430                      0160
        table[0xa8] = (byte)0xa0;
        // 0000 A9 U+0431                      0161
        table[0xa9] = (byte)0xa1;
        // 0000 AA U+0432                      0162
        table[0xaa] = (byte)0xa2;
        // 0000 AB U+0433                      0163
        table[0xab] = (byte)0xa3;
        // 0000 AC U+0434                      0164
        table[0xac] = (byte)0xa4;
        // 0000 AD U+0435                      0165
        table[0xad] = (byte)0xa5;
        // 0000 AE U+0436                      0166
        table[0xae] = (byte)0xa6;
        // 0000 AF U+0437                      0167
        table[0xaf] = (byte)0xa7;
        // 0000 B0 U+0438                      0168
        table[0xb0] = (byte)0xa8;
        // 0000 B1 U+0439                      0169
        table[0xb1] = (byte)0xa9;
        // 0000 B2 U+043A                      0170
        table[0xb2] = (byte)0xaa;
        // 0000 B3 U+043B                      0171
        table[0xb3] = (byte)0xab;
        // 0000 B4 U+043C                      0172
        table[0xb4] = (byte)0xac;
        // 0000 B5 U+043D                      0173
        table[0xb5] = (byte)0xad;
        // 0000 B6 U+043E                      0174
        table[0xb6] = (byte)0xae;
        // 0000 B7 U+043F                      0175
        table[0xb7] = (byte)0xaf;
        // 0000 B8 U+0440                      0224
        table[0xb8] = (byte)0xe0;
        // 0000 B9 U+0441                      0225
        table[0xb9] = (byte)0xe1;
        // 0000 BA U+0442                      0226
        table[0xba] = (byte)0xe2;
        // 0000 BB U+0443                      0227
        table[0xbb] = (byte)0xe3;
        // 0000 BC U+0444                      0228
        table[0xbc] = (byte)0xe4;
        // 0000 BD U+0445                      0229
        table[0xbd] = (byte)0xe5;
        // 0000 BE U+0446                      0230
        table[0xbe] = (byte)0xe6;
        // 0000 BF U+0447                      0231
        table[0xbf] = (byte)0xe7;
        // 0000 C0 U+0448                      0232
        table[0xc0] = (byte)0xe8;
        // 0000 C1 U+0449                      0233
        table[0xc1] = (byte)0xe9;
        // 0000 C2 U+044A                      0234
        table[0xc2] = (byte)0xea;
        // 0000 C3 U+044B                      0235
        table[0xc3] = (byte)0xeb;
        // 0000 C4 U+044C                      0236
        table[0xc4] = (byte)0xec;
        // 0000 C5 U+044D                      0237
        table[0xc5] = (byte)0xed;
        // 0000 C6 U+044E                      0238
        table[0xc6] = (byte)0xee;
        // 0000 C7 U+044F                      0239
        table[0xc7] = (byte)0xef;
        // 0000 C8 U+0451                      0241
        table[0xc8] = (byte)0xf1;
        // 0000 C9 U+0454                      0243
        table[0xc9] = (byte)0xf3;
        // 0000 CA U+0457                      0245
        table[0xca] = (byte)0xf5;
        // 0000 CB U+045E                      0247
        table[0xcb] = (byte)0xf7;
        // 0000 CC U+2116                      0252
        table[0xcc] = (byte)0xfc;
        // 0000 CD U+2219                      0249
        table[0xcd] = (byte)0xf9;
        // 0000 CE U+221A                      0251
        table[0xce] = (byte)0xfb;
        // 0000 CF U+2500                      0196
        table[0xcf] = (byte)0xc4;
        // 0000 D0 U+2502                      0179
        table[0xd0] = (byte)0xb3;
        // 0000 D1 U+250C                      0218
        table[0xd1] = (byte)0xda;
        // 0000 D2 U+2510                      0191
        table[0xd2] = (byte)0xbf;
        // 0000 D3 U+2514                      0192
        table[0xd3] = (byte)0xc0;
        // 0000 D4 U+2518                      0217
        table[0xd4] = (byte)0xd9;
        // 0000 D5 U+251C                      0195
        table[0xd5] = (byte)0xc3;
        // 0000 D6 U+2524                      0180
        table[0xd6] = (byte)0xb4;
        // 0000 D7 U+252C                      0194
        table[0xd7] = (byte)0xc2;
        // 0000 D8 U+2534                      0193
        table[0xd8] = (byte)0xc1;
        // 0000 D9 U+253C                      0197
        table[0xd9] = (byte)0xc5;
        // 0000 DA U+2550                      0205
        table[0xda] = (byte)0xcd;
        // 0000 DB U+2551                      0186
        table[0xdb] = (byte)0xba;
        // 0000 DC U+2552                      0213
        table[0xdc] = (byte)0xd5;
        // 0000 DD U+2553                      0214
        table[0xdd] = (byte)0xd6;
        // 0000 DE U+2554                      0201
        table[0xde] = (byte)0xc9;
        // 0000 DF U+2555                      0184
        table[0xdf] = (byte)0xb8;
        // 0000 E0 U+2556                      0183
        table[0xe0] = (byte)0xb7;
        // 0000 E1 U+2557                      0187
        table[0xe1] = (byte)0xbb;
        // 0000 E2 U+2558                      0212
        table[0xe2] = (byte)0xd4;
        // 0000 E3 U+2559                      0211
        table[0xe3] = (byte)0xd3;
        // 0000 E4 U+255A                      0200
        table[0xe4] = (byte)0xc8;
        // 0000 E5 U+255B                      0190
        table[0xe5] = (byte)0xbe;
        // 0000 E6 U+255C                      0189
        table[0xe6] = (byte)0xbd;
        // 0000 E7 U+255D                      0188
        table[0xe7] = (byte)0xbc;
        // 0000 E8 U+255E                      0198
        table[0xe8] = (byte)0xc6;
        // 0000 E9 U+255F                      0199
        table[0xe9] = (byte)0xc7;
        // 0000 EA U+2560                      0204
        table[0xea] = (byte)0xcc;
        // 0000 EB U+2561                      0181
        table[0xeb] = (byte)0xb5;
        // 0000 EC U+2562                      0182
        table[0xec] = (byte)0xb6;
        // 0000 ED U+2563                      0185
        table[0xed] = (byte)0xb9;
        // 0000 EE U+2564                      0209
        table[0xee] = (byte)0xd1;
        // 0000 EF U+2565                      0210
        table[0xef] = (byte)0xd2;
        // 0000 F0 U+2566                      0203
        table[0xf0] = (byte)0xcb;
        // 0000 F1 U+2567                      0207
        table[0xf1] = (byte)0xcf;
        // 0000 F2 U+2568                      0208
        table[0xf2] = (byte)0xd0;
        // 0000 F3 U+2569                      0202
        table[0xf3] = (byte)0xca;
        // 0000 F4 U+256A                      0216
        table[0xf4] = (byte)0xd8;
        // 0000 F5 U+256B                      0215
        table[0xf5] = (byte)0xd7;
        // 0000 F6 U+256C                      0206
        table[0xf6] = (byte)0xce;
        // 0000 F7 U+2580                      0223
        table[0xf7] = (byte)0xdf;
        // 0000 F8 U+2584                      0220
        table[0xf8] = (byte)0xdc;
        // 0000 F9 U+2588                      0219
        table[0xf9] = (byte)0xdb;
        // 0000 FA U+258C                      0221
        table[0xfa] = (byte)0xdd;
        // 0000 FB U+2590                      0222
        table[0xfb] = (byte)0xde;
        // 0000 FC U+2591                      0176
        table[0xfc] = (byte)0xb0;
        // 0000 FD U+2592                      0177
        table[0xfd] = (byte)0xb1;
        // 0000 FE U+2593                      0178
        table[0xfe] = (byte)0xb2;
        // 0000 FF U+25A0                      0254
        table[0xff] = (byte)0xfe;
        // Returns a freshly built array. The method is private and the static block is its only
        // caller, so it runs once per class initialization.
        return table;
    }

    /**
     * Builds the rank-indexed Cp1251 byte table, with the same comment layout as the Cp866
     * builder: index, the char at that index of unicode_to_Cp1251_order, and the byte in decimal.
     * Example: index 0x8F pairs U+0401 with 0xA8, whose decimal form 0168 appears beside it. Above
     * 0x7F the stored bytes jump around because the chars are sorted while their Cp1251 bytes are
     * not.
     */
    private static byte[] initialize_unicode_to_cp1251() {
        // Length 256 matches unicode_to_Cp1251_order and Cp1251_to_unicode. Any index written here
        // must exist in both, or the pairing by index breaks.
        byte[] table = new byte[256];

        // 0000 00 U+0000 0x00  0000
        table[0x00] = 0x00;
        // 0000 01 U+0001 0x01  0001
        table[0x01] = 0x01;
        // 0000 02 U+0002 0x02  0002
        table[0x02] = 0x02;
        // 0000 03 U+0003 0x03  0003
        table[0x03] = 0x03;
        // 0000 04 U+0004 0x04  0004
        table[0x04] = 0x04;
        // 0000 05 U+0005 0x05  0005
        table[0x05] = 0x05;
        // 0000 06 U+0006 0x06  0006
        table[0x06] = 0x06;
        // 0000 07 U+0007 0x07  0007
        table[0x07] = 0x07;
        // 0000 08 U+0008 0x08  0008
        table[0x08] = 0x08;
        // 0000 09 U+0009 0x09  0009
        table[0x09] = 0x09;
        // 0000 0A U+000A 0x0A  0010
        table[0x0a] = 0x0A;
        // 0000 0B U+000B 0x0B  0011
        table[0x0b] = 0x0B;
        // 0000 0C U+000C 0x0C  0012
        table[0x0c] = 0x0C;
        // 0000 0D U+000D 0x0D  0013
        table[0x0d] = 0x0D;
        // 0000 0E U+000E 0x0E  0014
        table[0x0e] = 0x0E;
        // 0000 0F U+000F 0x0F  0015
        table[0x0f] = 0x0F;
        // 0000 10 U+0010 0x10  0016
        table[0x10] = 0x10;
        // 0000 11 U+0011 0x11  0017
        table[0x11] = 0x11;
        // 0000 12 U+0012 0x12  0018
        table[0x12] = 0x12;
        // 0000 13 U+0013 0x13  0019
        table[0x13] = 0x13;
        // 0000 14 U+0014 0x14  0020
        table[0x14] = 0x14;
        // 0000 15 U+0015 0x15  0021
        table[0x15] = 0x15;
        // 0000 16 U+0016 0x16  0022
        table[0x16] = 0x16;
        // 0000 17 U+0017 0x17  0023
        table[0x17] = 0x17;
        // 0000 18 U+0018 0x18  0024
        table[0x18] = 0x18;
        // 0000 19 U+0019 0x19  0025
        table[0x19] = 0x19;
        // 0000 1A U+001A 0x1A  0026
        table[0x1a] = 0x1A;
        // 0000 1B U+001B 0x1B  0027
        table[0x1b] = 0x1B;
        // 0000 1C U+001C 0x1C  0028
        table[0x1c] = 0x1C;
        // 0000 1D U+001D 0x1D  0029
        table[0x1d] = 0x1D;
        // 0000 1E U+001E 0x1E  0030
        table[0x1e] = 0x1E;
        // 0000 1F U+001F 0x1F  0031
        table[0x1f] = 0x1F;
        // 0000 20 U+0020 0x20  0032
        table[0x20] = 0x20;
        // 0000 21 U+0021 0x21  0033
        table[0x21] = 0x21;
        // 0000 22 U+0022 0x22  0034
        table[0x22] = 0x22;
        // 0000 23 U+0023 0x23  0035
        table[0x23] = 0x23;
        // 0000 24 U+0024 0x24  0036
        table[0x24] = 0x24;
        // 0000 25 U+0025 0x25  0037
        table[0x25] = 0x25;
        // 0000 26 U+0026 0x26  0038
        table[0x26] = 0x26;
        // 0000 27 U+0027 0x27  0039
        table[0x27] = 0x27;
        // 0000 28 U+0028 0x28  0040
        table[0x28] = 0x28;
        // 0000 29 U+0029 0x29  0041
        table[0x29] = 0x29;
        // 0000 2A U+002A 0x2A  0042
        table[0x2a] = 0x2A;
        // 0000 2B U+002B 0x2B  0043
        table[0x2b] = 0x2B;
        // 0000 2C U+002C 0x2C  0044
        table[0x2c] = 0x2C;
        // 0000 2D U+002D 0x2D  0045
        table[0x2d] = 0x2D;
        // 0000 2E U+002E 0x2E  0046
        table[0x2e] = 0x2E;
        // 0000 2F U+002F 0x2F  0047
        table[0x2f] = 0x2F;
        // 0000 30 U+0030 0x30  0048
        table[0x30] = 0x30;
        // 0000 31 U+0031 0x31  0049
        table[0x31] = 0x31;
        // 0000 32 U+0032 0x32  0050
        table[0x32] = 0x32;
        // 0000 33 U+0033 0x33  0051
        table[0x33] = 0x33;
        // 0000 34 U+0034 0x34  0052
        table[0x34] = 0x34;
        // 0000 35 U+0035 0x35  0053
        table[0x35] = 0x35;
        // 0000 36 U+0036 0x36  0054
        table[0x36] = 0x36;
        // 0000 37 U+0037 0x37  0055
        table[0x37] = 0x37;
        // 0000 38 U+0038 0x38  0056
        table[0x38] = 0x38;
        // 0000 39 U+0039 0x39  0057
        table[0x39] = 0x39;
        // 0000 3A U+003A 0x3A  0058
        table[0x3a] = 0x3A;
        // 0000 3B U+003B 0x3B  0059
        table[0x3b] = 0x3B;
        // 0000 3C U+003C 0x3C  0060
        table[0x3c] = 0x3C;
        // 0000 3D U+003D 0x3D  0061
        table[0x3d] = 0x3D;
        // 0000 3E U+003E 0x3E  0062
        table[0x3e] = 0x3E;
        // 0000 3F U+003F 0x3F  0063
        table[0x3f] = 0x3F;
        // 0000 40 U+0040 0x40  0064
        table[0x40] = 0x40;
        // 0000 41 U+0041 0x41  0065
        table[0x41] = 0x41;
        // 0000 42 U+0042 0x42  0066
        table[0x42] = 0x42;
        // 0000 43 U+0043 0x43  0067
        table[0x43] = 0x43;
        // 0000 44 U+0044 0x44  0068
        table[0x44] = 0x44;
        // 0000 45 U+0045 0x45  0069
        table[0x45] = 0x45;
        // 0000 46 U+0046 0x46  0070
        table[0x46] = 0x46;
        // 0000 47 U+0047 0x47  0071
        table[0x47] = 0x47;
        // 0000 48 U+0048 0x48  0072
        table[0x48] = 0x48;
        // 0000 49 U+0049 0x49  0073
        table[0x49] = 0x49;
        // 0000 4A U+004A 0x4A  0074
        table[0x4a] = 0x4A;
        // 0000 4B U+004B 0x4B  0075
        table[0x4b] = 0x4B;
        // 0000 4C U+004C 0x4C  0076
        table[0x4c] = 0x4C;
        // 0000 4D U+004D 0x4D  0077
        table[0x4d] = 0x4D;
        // 0000 4E U+004E 0x4E  0078
        table[0x4e] = 0x4E;
        // 0000 4F U+004F 0x4F  0079
        table[0x4f] = 0x4F;
        // 0000 50 U+0050 0x50  0080
        table[0x50] = 0x50;
        // 0000 51 U+0051 0x51  0081
        table[0x51] = 0x51;
        // 0000 52 U+0052 0x52  0082
        table[0x52] = 0x52;
        // 0000 53 U+0053 0x53  0083
        table[0x53] = 0x53;
        // 0000 54 U+0054 0x54  0084
        table[0x54] = 0x54;
        // 0000 55 U+0055 0x55  0085
        table[0x55] = 0x55;
        // 0000 56 U+0056 0x56  0086
        table[0x56] = 0x56;
        // 0000 57 U+0057 0x57  0087
        table[0x57] = 0x57;
        // 0000 58 U+0058 0x58  0088
        table[0x58] = 0x58;
        // 0000 59 U+0059 0x59  0089
        table[0x59] = 0x59;
        // 0000 5A U+005A 0x5A  0090
        table[0x5a] = 0x5A;
        // 0000 5B U+005B 0x5B  0091
        table[0x5b] = 0x5B;
        // 0000 5C U+005C 0x5C  0092
        table[0x5c] = 0x5C;
        // 0000 5D U+005D 0x5D  0093
        table[0x5d] = 0x5D;
        // 0000 5E U+005E 0x5E  0094
        table[0x5e] = 0x5E;
        // 0000 5F U+005F 0x5F  0095
        table[0x5f] = 0x5F;
        // 0000 60 U+0060 0x60  0096
        table[0x60] = 0x60;
        // 0000 61 U+0061 0x61  0097
        table[0x61] = 0x61;
        // 0000 62 U+0062 0x62  0098
        table[0x62] = 0x62;
        // 0000 63 U+0063 0x63  0099
        table[0x63] = 0x63;
        // 0000 64 U+0064 0x64  0100
        table[0x64] = 0x64;
        // 0000 65 U+0065 0x65  0101
        table[0x65] = 0x65;
        // 0000 66 U+0066 0x66  0102
        table[0x66] = 0x66;
        // 0000 67 U+0067 0x67  0103
        table[0x67] = 0x67;
        // 0000 68 U+0068 0x68  0104
        table[0x68] = 0x68;
        // 0000 69 U+0069 0x69  0105
        table[0x69] = 0x69;
        // 0000 6A U+006A 0x6A  0106
        table[0x6a] = 0x6A;
        // 0000 6B U+006B 0x6B  0107
        table[0x6b] = 0x6B;
        // 0000 6C U+006C 0x6C  0108
        table[0x6c] = 0x6C;
        // 0000 6D U+006D 0x6D  0109
        table[0x6d] = 0x6D;
        // 0000 6E U+006E 0x6E  0110
        table[0x6e] = 0x6E;
        // 0000 6F U+006F 0x6F  0111
        table[0x6f] = 0x6F;
        // 0000 70 U+0070 0x70  0112
        table[0x70] = 0x70;
        // 0000 71 U+0071 0x71  0113
        table[0x71] = 0x71;
        // 0000 72 U+0072 0x72  0114
        table[0x72] = 0x72;
        // 0000 73 U+0073 0x73  0115
        table[0x73] = 0x73;
        // 0000 74 U+0074 0x74  0116
        table[0x74] = 0x74;
        // 0000 75 U+0075 0x75  0117
        table[0x75] = 0x75;
        // 0000 76 U+0076 0x76  0118
        table[0x76] = 0x76;
        // 0000 77 U+0077 0x77  0119
        table[0x77] = 0x77;
        // 0000 78 U+0078 0x78  0120
        table[0x78] = 0x78;
        // 0000 79 U+0079 0x79  0121
        table[0x79] = 0x79;
        // 0000 7A U+007A 0x7A  0122
        table[0x7a] = 0x7A;
        // 0000 7B U+007B 0x7B  0123
        table[0x7b] = 0x7B;
        // 0000 7C U+007C 0x7C  0124
        table[0x7c] = 0x7C;
        // 0000 7D U+007D 0x7D  0125
        table[0x7d] = 0x7D;
        // 0000 7E U+007E 0x7E  0126
        table[0x7e] = 0x7E;
        // 0000 7F U+007F 0x7F  0127
        table[0x7f] = 0x7F;
        // 0000 80 U+00A0                      0160
        table[0x80] = (byte)0xa0;
        // 0000 81 U+00A4                      0164
        table[0x81] = (byte)0xa4;
        // 0000 82 U+00A6                      0166
        table[0x82] = (byte)0xa6;
        // 0000 83 U+00A7                      0167
        table[0x83] = (byte)0xa7;
        // 0000 84 U+00A9                      0169
        table[0x84] = (byte)0xa9;
        // 0000 85 U+00AB                      0171
        table[0x85] = (byte)0xab;
        // 0000 86 U+00AC                      0172
        table[0x86] = (byte)0xac;
        // 0000 87 U+00AD                      0173
        table[0x87] = (byte)0xad;
        // 0000 88 U+00AE                      0174
        table[0x88] = (byte)0xae;
        // 0000 89 U+00B0                      0176
        table[0x89] = (byte)0xb0;
        // 0000 8A U+00B1                      0177
        table[0x8a] = (byte)0xb1;
        // 0000 8B U+00B5                      0181
        table[0x8b] = (byte)0xb5;
        // 0000 8C U+00B6                      0182
        table[0x8c] = (byte)0xb6;
        // 0000 8D U+00B7                      0183
        table[0x8d] = (byte)0xb7;
        // 0000 8E U+00BB                      0187
        table[0x8e] = (byte)0xbb;
        // 0000 8F U+0401                      0168
        table[0x8f] = (byte)0xa8;
        // 0000 90 U+0402                      0128
        table[0x90] = (byte)0x80;
        // 0000 91 U+0403                      0129
        table[0x91] = (byte)0x81;
        // 0000 92 U+0404                      0170
        table[0x92] = (byte)0xaa;
        // 0000 93 U+0405                      0189
        table[0x93] = (byte)0xbd;
        // 0000 94 U+0406                      0178
        table[0x94] = (byte)0xb2;
        // 0000 95 U+0407                      0175
        table[0x95] = (byte)0xaf;
        // 0000 96 U+0408                      0163
        table[0x96] = (byte)0xa3;
        // 0000 97 U+0409                      0138
        table[0x97] = (byte)0x8a;
        // 0000 98 U+040A                      0140
        table[0x98] = (byte)0x8c;
        // 0000 99 U+040B                      0142
        table[0x99] = (byte)0x8e;
        // 0000 9A U+040C                      0141
        table[0x9a] = (byte)0x8d;
        // 0000 9B U+040E                      0161
        table[0x9b] = (byte)0xa1;
        // 0000 9C U+040F                      0143
        table[0x9c] = (byte)0x8f;
        // 0000 9D U+0410                      0192
        table[0x9d] = (byte)0xc0;
        // 0000 9E U+0411                      0193
        table[0x9e] = (byte)0xc1;
        // 0000 9F U+0412                      0194
        table[0x9f] = (byte)0xc2;
        // 0000 A0 U+0413                      0195
        table[0xa0] = (byte)0xc3;
        // 0000 A1 U+0414                      0196
        table[0xa1] = (byte)0xc4;
        // 0000 A2 U+0415                      0197
        table[0xa2] = (byte)0xc5;
        // 0000 A3 U+0416                      0198
        table[0xa3] = (byte)0xc6;
        // 0000 A4 U+0417                      0199
        table[0xa4] = (byte)0xc7;
        // 0000 A5 U+0418                      0200
        table[0xa5] = (byte)0xc8;
        // 0000 A6 U+0419                      0201
        table[0xa6] = (byte)0xc9;
        // 0000 A7 U+041A                      0202
        table[0xa7] = (byte)0xca;
        // 0000 A8 U+041B                      0203
        table[0xa8] = (byte)0xcb;
        // 0000 A9 U+041C                      0204
        table[0xa9] = (byte)0xcc;
        // 0000 AA U+041D                      0205
        table[0xaa] = (byte)0xcd;
        // 0000 AB U+041E                      0206
        table[0xab] = (byte)0xce;
        // 0000 AC U+041F                      0207
        table[0xac] = (byte)0xcf;
        // 0000 AD U+0420                      0208
        table[0xad] = (byte)0xd0;
        // 0000 AE U+0421                      0209
        table[0xae] = (byte)0xd1;
        // 0000 AF U+0422                      0210
        table[0xaf] = (byte)0xd2;
        // 0000 B0 U+0423                      0211
        table[0xb0] = (byte)0xd3;
        // 0000 B1 U+0424                      0212
        table[0xb1] = (byte)0xd4;
        // 0000 B2 U+0425                      0213
        table[0xb2] = (byte)0xd5;
        // 0000 B3 U+0426                      0214
        table[0xb3] = (byte)0xd6;
        // 0000 B4 U+0427                      0215
        table[0xb4] = (byte)0xd7;
        // 0000 B5 U+0428                      0216
        table[0xb5] = (byte)0xd8;
        // 0000 B6 U+0429                      0217
        table[0xb6] = (byte)0xd9;
        // 0000 B7 U+042A                      0218
        table[0xb7] = (byte)0xda;
        // 0000 B8 U+042B                      0219
        table[0xb8] = (byte)0xdb;
        // 0000 B9 U+042C                      0220
        table[0xb9] = (byte)0xdc;
        // 0000 BA U+042D                      0221
        table[0xba] = (byte)0xdd;
        // 0000 BB U+042E                      0222
        table[0xbb] = (byte)0xde;
        // 0000 BC U+042F                      0223
        table[0xbc] = (byte)0xdf;
        // 0000 BD U+0430                      0224
        table[0xbd] = (byte)0xe0;
        // 0000 BE U+0431                      0225
        table[0xbe] = (byte)0xe1;
        // 0000 BF U+0432                      0226
        table[0xbf] = (byte)0xe2;
        // 0000 C0 U+0433                      0227
        table[0xc0] = (byte)0xe3;
        // 0000 C1 U+0434                      0228
        table[0xc1] = (byte)0xe4;
        // 0000 C2 U+0435                      0229
        table[0xc2] = (byte)0xe5;
        // 0000 C3 U+0436                      0230
        table[0xc3] = (byte)0xe6;
        // 0000 C4 U+0437                      0231
        table[0xc4] = (byte)0xe7;
        // 0000 C5 U+0438                      0232
        table[0xc5] = (byte)0xe8;
        // 0000 C6 U+0439                      0233
        table[0xc6] = (byte)0xe9;
        // 0000 C7 U+043A                      0234
        table[0xc7] = (byte)0xea;
        // 0000 C8 U+043B                      0235
        table[0xc8] = (byte)0xeb;
        // 0000 C9 U+043C                      0236
        table[0xc9] = (byte)0xec;
        // 0000 CA U+043D                      0237
        table[0xca] = (byte)0xed;
        // 0000 CB U+043E                      0238
        table[0xcb] = (byte)0xee;
        // 0000 CC U+043F                      0239
        table[0xcc] = (byte)0xef;
        // 0000 CD U+0440                      0240
        table[0xcd] = (byte)0xf0;
        // 0000 CE U+0441                      0241
        table[0xce] = (byte)0xf1;
        // 0000 CF U+0442                      0242
        table[0xcf] = (byte)0xf2;
        // 0000 D0 U+0443                      0243
        table[0xd0] = (byte)0xf3;
        // 0000 D1 U+0444                      0244
        table[0xd1] = (byte)0xf4;
        // 0000 D2 U+0445                      0245
        table[0xd2] = (byte)0xf5;
        // 0000 D3 U+0446                      0246
        table[0xd3] = (byte)0xf6;
        // 0000 D4 U+0447                      0247
        table[0xd4] = (byte)0xf7;
        // 0000 D5 U+0448                      0248
        table[0xd5] = (byte)0xf8;
        // 0000 D6 U+0449                      0249
        table[0xd6] = (byte)0xf9;
        // 0000 D7 U+044A                      0250
        table[0xd7] = (byte)0xfa;
        // 0000 D8 U+044B                      0251
        table[0xd8] = (byte)0xfb;
        // 0000 D9 U+044C                      0252
        table[0xd9] = (byte)0xfc;
        // 0000 DA U+044D                      0253
        table[0xda] = (byte)0xfd;
        // 0000 DB U+044E                      0254
        table[0xdb] = (byte)0xfe;
        // 0000 DC U+044F                      0255
        table[0xdc] = (byte)0xff;
        // 0000 DD U+0451                      0184
        table[0xdd] = (byte)0xb8;
        // 0000 DE U+0452                      0144
        table[0xde] = (byte)0x90;
        // 0000 DF U+0453                      0131
        table[0xdf] = (byte)0x83;
        // 0000 E0 U+0454                      0186
        table[0xe0] = (byte)0xba;
        // 0000 E1 U+0455                      0190
        table[0xe1] = (byte)0xbe;
        // 0000 E2 U+0456                      0179
        table[0xe2] = (byte)0xb3;
        // 0000 E3 U+0457                      0191
        table[0xe3] = (byte)0xbf;
        // 0000 E4 U+0458                      0188
        table[0xe4] = (byte)0xbc;
        // 0000 E5 U+0459                      0154
        table[0xe5] = (byte)0x9a;
        // 0000 E6 U+045A                      0156
        table[0xe6] = (byte)0x9c;
        // 0000 E7 U+045B                      0158
        table[0xe7] = (byte)0x9e;
        // 0000 E8 U+045C                      0157
        table[0xe8] = (byte)0x9d;
        // 0000 E9 U+045E                      0162
        table[0xe9] = (byte)0xa2;
        // 0000 EA U+045F                      0159
        table[0xea] = (byte)0x9f;
        // 0000 EB U+0490                      0165
        table[0xeb] = (byte)0xa5;
        // 0000 EC U+0491                      0180
        table[0xec] = (byte)0xb4;
        // 0000 ED U+2013                      0150
        table[0xed] = (byte)0x96;
        // 0000 EE U+2014                      0151
        table[0xee] = (byte)0x97;
        // 0000 EF U+2018                      0145
        table[0xef] = (byte)0x91;
        // 0000 F0 U+2019                      0146
        table[0xf0] = (byte)0x92;
        // 0000 F1 U+201A                      0130
        table[0xf1] = (byte)0x82;
        // 0000 F2 U+201C                      0147
        table[0xf2] = (byte)0x93;
        // 0000 F3 U+201D                      0148
        table[0xf3] = (byte)0x94;
        // 0000 F4 U+201E                      0132
        table[0xf4] = (byte)0x84;
        // 0000 F5 U+2020                      0134
        table[0xf5] = (byte)0x86;
        // 0000 F6 U+2021                      0135
        table[0xf6] = (byte)0x87;
        // 0000 F7 U+2022                      0149
        table[0xf7] = (byte)0x95;
        // 0000 F8 U+2026                      0133
        table[0xf8] = (byte)0x85;
        // 0000 F9 U+2030                      0137
        table[0xf9] = (byte)0x89;
        // 0000 FA U+2039                      0139
        table[0xfa] = (byte)0x8b;
        // 0000 FB U+203A                      0155
        table[0xfb] = (byte)0x9b;
        // 0000 FC U+20AC                      0136
        table[0xfc] = (byte)0x88;
        // 0000 FD U+2116                      0185
        table[0xfd] = (byte)0xb9;
        // 0000 FE U+2122                      0153
        table[0xfe] = (byte)0x99;
        // 0000 FF U+FFFD                      0152
        table[0xff] = (byte)0x98;
        // The final index, 0xFF, belongs to U+FFFD, the largest char in the order table. Any char
        // added here would have to sort before it, and, with all 256 slots in use, would have to
        // displace another entry.
        return table;
    }

    /**
     * Builds the rank-indexed KOI8_R byte table, with the same comment layout as the other two
     * builders. Example: index 0xA7 pairs U+0430 with 0xC1, decimal 0193, and
     * KOI8_R_to_unicode[0xC1] gives 0x0430 back. Letters appear in alphabetical char order here
     * while their bytes are scattered, so a run of consecutive indexes does not mean consecutive
     * bytes.
     */
    private static byte[] initialize_unicode_to_KOI8_R() {
        // Every one of the 256 slots is assigned, and each byte value 0x00 to 0xFF is stored
        // exactly once across them.
        byte[] table = new byte[256];

        // 0000 00 U+0000 0x00  0000
        table[0x00] = 0x00;
        // 0000 01 U+0001 0x01  0001
        table[0x01] = 0x01;
        // 0000 02 U+0002 0x02  0002
        table[0x02] = 0x02;
        // 0000 03 U+0003 0x03  0003
        table[0x03] = 0x03;
        // 0000 04 U+0004 0x04  0004
        table[0x04] = 0x04;
        // 0000 05 U+0005 0x05  0005
        table[0x05] = 0x05;
        // 0000 06 U+0006 0x06  0006
        table[0x06] = 0x06;
        // 0000 07 U+0007 0x07  0007
        table[0x07] = 0x07;
        // 0000 08 U+0008 0x08  0008
        table[0x08] = 0x08;
        // 0000 09 U+0009 0x09  0009
        table[0x09] = 0x09;
        // 0000 0A U+000A 0x0A  0010
        table[0x0a] = 0x0A;
        // 0000 0B U+000B 0x0B  0011
        table[0x0b] = 0x0B;
        // 0000 0C U+000C 0x0C  0012
        table[0x0c] = 0x0C;
        // 0000 0D U+000D 0x0D  0013
        table[0x0d] = 0x0D;
        // 0000 0E U+000E 0x0E  0014
        table[0x0e] = 0x0E;
        // 0000 0F U+000F 0x0F  0015
        table[0x0f] = 0x0F;
        // 0000 10 U+0010 0x10  0016
        table[0x10] = 0x10;
        // 0000 11 U+0011 0x11  0017
        table[0x11] = 0x11;
        // 0000 12 U+0012 0x12  0018
        table[0x12] = 0x12;
        // 0000 13 U+0013 0x13  0019
        table[0x13] = 0x13;
        // 0000 14 U+0014 0x14  0020
        table[0x14] = 0x14;
        // 0000 15 U+0015 0x15  0021
        table[0x15] = 0x15;
        // 0000 16 U+0016 0x16  0022
        table[0x16] = 0x16;
        // 0000 17 U+0017 0x17  0023
        table[0x17] = 0x17;
        // 0000 18 U+0018 0x18  0024
        table[0x18] = 0x18;
        // 0000 19 U+0019 0x19  0025
        table[0x19] = 0x19;
        // 0000 1A U+001A 0x1A  0026
        table[0x1a] = 0x1A;
        // 0000 1B U+001B 0x1B  0027
        table[0x1b] = 0x1B;
        // 0000 1C U+001C 0x1C  0028
        table[0x1c] = 0x1C;
        // 0000 1D U+001D 0x1D  0029
        table[0x1d] = 0x1D;
        // 0000 1E U+001E 0x1E  0030
        table[0x1e] = 0x1E;
        // 0000 1F U+001F 0x1F  0031
        table[0x1f] = 0x1F;
        // 0000 20 U+0020 0x20  0032
        table[0x20] = 0x20;
        // 0000 21 U+0021 0x21  0033
        table[0x21] = 0x21;
        // 0000 22 U+0022 0x22  0034
        table[0x22] = 0x22;
        // 0000 23 U+0023 0x23  0035
        table[0x23] = 0x23;
        // 0000 24 U+0024 0x24  0036
        table[0x24] = 0x24;
        // 0000 25 U+0025 0x25  0037
        table[0x25] = 0x25;
        // 0000 26 U+0026 0x26  0038
        table[0x26] = 0x26;
        // 0000 27 U+0027 0x27  0039
        table[0x27] = 0x27;
        // 0000 28 U+0028 0x28  0040
        table[0x28] = 0x28;
        // 0000 29 U+0029 0x29  0041
        table[0x29] = 0x29;
        // 0000 2A U+002A 0x2A  0042
        table[0x2a] = 0x2A;
        // 0000 2B U+002B 0x2B  0043
        table[0x2b] = 0x2B;
        // 0000 2C U+002C 0x2C  0044
        table[0x2c] = 0x2C;
        // 0000 2D U+002D 0x2D  0045
        table[0x2d] = 0x2D;
        // 0000 2E U+002E 0x2E  0046
        table[0x2e] = 0x2E;
        // 0000 2F U+002F 0x2F  0047
        table[0x2f] = 0x2F;
        // 0000 30 U+0030 0x30  0048
        table[0x30] = 0x30;
        // 0000 31 U+0031 0x31  0049
        table[0x31] = 0x31;
        // 0000 32 U+0032 0x32  0050
        table[0x32] = 0x32;
        // 0000 33 U+0033 0x33  0051
        table[0x33] = 0x33;
        // 0000 34 U+0034 0x34  0052
        table[0x34] = 0x34;
        // 0000 35 U+0035 0x35  0053
        table[0x35] = 0x35;
        // 0000 36 U+0036 0x36  0054
        table[0x36] = 0x36;
        // 0000 37 U+0037 0x37  0055
        table[0x37] = 0x37;
        // 0000 38 U+0038 0x38  0056
        table[0x38] = 0x38;
        // 0000 39 U+0039 0x39  0057
        table[0x39] = 0x39;
        // 0000 3A U+003A 0x3A  0058
        table[0x3a] = 0x3A;
        // 0000 3B U+003B 0x3B  0059
        table[0x3b] = 0x3B;
        // 0000 3C U+003C 0x3C  0060
        table[0x3c] = 0x3C;
        // 0000 3D U+003D 0x3D  0061
        table[0x3d] = 0x3D;
        // 0000 3E U+003E 0x3E  0062
        table[0x3e] = 0x3E;
        // 0000 3F U+003F 0x3F  0063
        table[0x3f] = 0x3F;
        // 0000 40 U+0040 0x40  0064
        table[0x40] = 0x40;
        // 0000 41 U+0041 0x41  0065
        table[0x41] = 0x41;
        // 0000 42 U+0042 0x42  0066
        table[0x42] = 0x42;
        // 0000 43 U+0043 0x43  0067
        table[0x43] = 0x43;
        // 0000 44 U+0044 0x44  0068
        table[0x44] = 0x44;
        // 0000 45 U+0045 0x45  0069
        table[0x45] = 0x45;
        // 0000 46 U+0046 0x46  0070
        table[0x46] = 0x46;
        // 0000 47 U+0047 0x47  0071
        table[0x47] = 0x47;
        // 0000 48 U+0048 0x48  0072
        table[0x48] = 0x48;
        // 0000 49 U+0049 0x49  0073
        table[0x49] = 0x49;
        // 0000 4A U+004A 0x4A  0074
        table[0x4a] = 0x4A;
        // 0000 4B U+004B 0x4B  0075
        table[0x4b] = 0x4B;
        // 0000 4C U+004C 0x4C  0076
        table[0x4c] = 0x4C;
        // 0000 4D U+004D 0x4D  0077
        table[0x4d] = 0x4D;
        // 0000 4E U+004E 0x4E  0078
        table[0x4e] = 0x4E;
        // 0000 4F U+004F 0x4F  0079
        table[0x4f] = 0x4F;
        // 0000 50 U+0050 0x50  0080
        table[0x50] = 0x50;
        // 0000 51 U+0051 0x51  0081
        table[0x51] = 0x51;
        // 0000 52 U+0052 0x52  0082
        table[0x52] = 0x52;
        // 0000 53 U+0053 0x53  0083
        table[0x53] = 0x53;
        // 0000 54 U+0054 0x54  0084
        table[0x54] = 0x54;
        // 0000 55 U+0055 0x55  0085
        table[0x55] = 0x55;
        // 0000 56 U+0056 0x56  0086
        table[0x56] = 0x56;
        // 0000 57 U+0057 0x57  0087
        table[0x57] = 0x57;
        // 0000 58 U+0058 0x58  0088
        table[0x58] = 0x58;
        // 0000 59 U+0059 0x59  0089
        table[0x59] = 0x59;
        // 0000 5A U+005A 0x5A  0090
        table[0x5a] = 0x5A;
        // 0000 5B U+005B 0x5B  0091
        table[0x5b] = 0x5B;
        // 0000 5C U+005C 0x5C  0092
        table[0x5c] = 0x5C;
        // 0000 5D U+005D 0x5D  0093
        table[0x5d] = 0x5D;
        // 0000 5E U+005E 0x5E  0094
        table[0x5e] = 0x5E;
        // 0000 5F U+005F 0x5F  0095
        table[0x5f] = 0x5F;
        // 0000 60 U+0060 0x60  0096
        table[0x60] = 0x60;
        // 0000 61 U+0061 0x61  0097
        table[0x61] = 0x61;
        // 0000 62 U+0062 0x62  0098
        table[0x62] = 0x62;
        // 0000 63 U+0063 0x63  0099
        table[0x63] = 0x63;
        // 0000 64 U+0064 0x64  0100
        table[0x64] = 0x64;
        // 0000 65 U+0065 0x65  0101
        table[0x65] = 0x65;
        // 0000 66 U+0066 0x66  0102
        table[0x66] = 0x66;
        // 0000 67 U+0067 0x67  0103
        table[0x67] = 0x67;
        // 0000 68 U+0068 0x68  0104
        table[0x68] = 0x68;
        // 0000 69 U+0069 0x69  0105
        table[0x69] = 0x69;
        // 0000 6A U+006A 0x6A  0106
        table[0x6a] = 0x6A;
        // 0000 6B U+006B 0x6B  0107
        table[0x6b] = 0x6B;
        // 0000 6C U+006C 0x6C  0108
        table[0x6c] = 0x6C;
        // 0000 6D U+006D 0x6D  0109
        table[0x6d] = 0x6D;
        // 0000 6E U+006E 0x6E  0110
        table[0x6e] = 0x6E;
        // 0000 6F U+006F 0x6F  0111
        table[0x6f] = 0x6F;
        // 0000 70 U+0070 0x70  0112
        table[0x70] = 0x70;
        // 0000 71 U+0071 0x71  0113
        table[0x71] = 0x71;
        // 0000 72 U+0072 0x72  0114
        table[0x72] = 0x72;
        // 0000 73 U+0073 0x73  0115
        table[0x73] = 0x73;
        // 0000 74 U+0074 0x74  0116
        table[0x74] = 0x74;
        // 0000 75 U+0075 0x75  0117
        table[0x75] = 0x75;
        // 0000 76 U+0076 0x76  0118
        table[0x76] = 0x76;
        // 0000 77 U+0077 0x77  0119
        table[0x77] = 0x77;
        // 0000 78 U+0078 0x78  0120
        table[0x78] = 0x78;
        // 0000 79 U+0079 0x79  0121
        table[0x79] = 0x79;
        // 0000 7A U+007A 0x7A  0122
        table[0x7a] = 0x7A;
        // 0000 7B U+007B 0x7B  0123
        table[0x7b] = 0x7B;
        // 0000 7C U+007C 0x7C  0124
        table[0x7c] = 0x7C;
        // 0000 7D U+007D 0x7D  0125
        table[0x7d] = 0x7D;
        // 0000 7E U+007E 0x7E  0126
        table[0x7e] = 0x7E;
        // 0000 7F U+007F 0x7F  0127
        table[0x7f] = 0x7F;
        // 0000 80 U+00A0                      0154
        table[0x80] = (byte)0x9a;
        // 0000 81 U+00A9                      0191
        table[0x81] = (byte)0xbf;
        // 0000 82 U+00B0                      0156
        table[0x82] = (byte)0x9c;
        // 0000 83 U+00B2                      0157
        table[0x83] = (byte)0x9d;
        // 0000 84 U+00B7                      0158
        table[0x84] = (byte)0x9e;
        // 0000 85 U+00F7                      0159
        table[0x85] = (byte)0x9f;
        // 0000 86 U+0401                      0179
        table[0x86] = (byte)0xb3;
        // 0000 87 U+0410                      0225
        table[0x87] = (byte)0xe1;
        // 0000 88 U+0411                      0226
        table[0x88] = (byte)0xe2;
        // 0000 89 U+0412                      0247
        table[0x89] = (byte)0xf7;
        // 0000 8A U+0413                      0231
        table[0x8a] = (byte)0xe7;
        // 0000 8B U+0414                      0228
        table[0x8b] = (byte)0xe4;
        // 0000 8C U+0415                      0229
        table[0x8c] = (byte)0xe5;
        // 0000 8D U+0416                      0246
        table[0x8d] = (byte)0xf6;
        // 0000 8E U+0417                      0250
        table[0x8e] = (byte)0xfa;
        // 0000 8F U+0418                      0233
        table[0x8f] = (byte)0xe9;
        // 0000 90 U+0419                      0234
        table[0x90] = (byte)0xea;
        // 0000 91 U+041A                      0235
        table[0x91] = (byte)0xeb;
        // 0000 92 U+041B                      0236
        table[0x92] = (byte)0xec;
        // 0000 93 U+041C                      0237
        table[0x93] = (byte)0xed;
        // 0000 94 U+041D                      0238
        table[0x94] = (byte)0xee;
        // 0000 95 U+041E                      0239
        table[0x95] = (byte)0xef;
        // 0000 96 U+041F                      0240
        table[0x96] = (byte)0xf0;
        // 0000 97 U+0420                      0242
        table[0x97] = (byte)0xf2;
        // 0000 98 U+0421                      0243
        table[0x98] = (byte)0xf3;
        // 0000 99 U+0422                      0244
        table[0x99] = (byte)0xf4;
        // 0000 9A U+0423                      0245
        table[0x9a] = (byte)0xf5;
        // 0000 9B U+0424                      0230
        table[0x9b] = (byte)0xe6;
        // 0000 9C U+0425                      0232
        table[0x9c] = (byte)0xe8;
        // 0000 9D U+0426                      0227
        table[0x9d] = (byte)0xe3;
        // 0000 9E U+0427                      0254
        table[0x9e] = (byte)0xfe;
        // 0000 9F U+0428                      0251
        table[0x9f] = (byte)0xfb;
        // 0000 A0 U+0429                      0253
        table[0xa0] = (byte)0xfd;
        // 0000 A1 U+042A                      0255
        table[0xa1] = (byte)0xff;
        // 0000 A2 U+042B                      0249
        table[0xa2] = (byte)0xf9;
        // 0000 A3 U+042C                      0248
        table[0xa3] = (byte)0xf8;
        // 0000 A4 U+042D                      0252
        table[0xa4] = (byte)0xfc;
        // 0000 A5 U+042E                      0224
        table[0xa5] = (byte)0xe0;
        // 0000 A6 U+042F                      0241
        table[0xa6] = (byte)0xf1;
        // 0000 A7 U+0430                      0193
        table[0xa7] = (byte)0xc1;
        // 0000 A8 U+0431                      0194
        table[0xa8] = (byte)0xc2;
        // 0000 A9 U+0432                      0215
        table[0xa9] = (byte)0xd7;
        // 0000 AA U+0433                      0199
        table[0xaa] = (byte)0xc7;
        // 0000 AB U+0434                      0196
        table[0xab] = (byte)0xc4;
        // 0000 AC U+0435                      0197
        table[0xac] = (byte)0xc5;
        // 0000 AD U+0436                      0214
        table[0xad] = (byte)0xd6;
        // 0000 AE U+0437                      0218
        table[0xae] = (byte)0xda;
        // 0000 AF U+0438                      0201
        table[0xaf] = (byte)0xc9;
        // 0000 B0 U+0439                      0202
        table[0xb0] = (byte)0xca;
        // 0000 B1 U+043A                      0203
        table[0xb1] = (byte)0xcb;
        // 0000 B2 U+043B                      0204
        table[0xb2] = (byte)0xcc;
        // 0000 B3 U+043C                      0205
        table[0xb3] = (byte)0xcd;
        // 0000 B4 U+043D                      0206
        table[0xb4] = (byte)0xce;
        // 0000 B5 U+043E                      0207
        table[0xb5] = (byte)0xcf;
        // 0000 B6 U+043F                      0208
        table[0xb6] = (byte)0xd0;
        // 0000 B7 U+0440                      0210
        table[0xb7] = (byte)0xd2;
        // 0000 B8 U+0441                      0211
        table[0xb8] = (byte)0xd3;
        // 0000 B9 U+0442                      0212
        table[0xb9] = (byte)0xd4;
        // 0000 BA U+0443                      0213
        table[0xba] = (byte)0xd5;
        // 0000 BB U+0444                      0198
        table[0xbb] = (byte)0xc6;
        // 0000 BC U+0445                      0200
        table[0xbc] = (byte)0xc8;
        // 0000 BD U+0446                      0195
        table[0xbd] = (byte)0xc3;
        // 0000 BE U+0447                      0222
        table[0xbe] = (byte)0xde;
        // 0000 BF U+0448                      0219
        table[0xbf] = (byte)0xdb;
        // 0000 C0 U+0449                      0221
        table[0xc0] = (byte)0xdd;
        // 0000 C1 U+044A                      0223
        table[0xc1] = (byte)0xdf;
        // 0000 C2 U+044B                      0217
        table[0xc2] = (byte)0xd9;
        // 0000 C3 U+044C                      0216
        table[0xc3] = (byte)0xd8;
        // 0000 C4 U+044D                      0220
        table[0xc4] = (byte)0xdc;
        // 0000 C5 U+044E                      0192
        table[0xc5] = (byte)0xc0;
        // 0000 C6 U+044F                      0209
        table[0xc6] = (byte)0xd1;
        // 0000 C7 U+0451                      0163
        table[0xc7] = (byte)0xa3;
        // 0000 C8 U+2219                      0149
        table[0xc8] = (byte)0x95;
        // 0000 C9 U+221A                      0150
        table[0xc9] = (byte)0x96;
        // 0000 CA U+2248                      0151
        table[0xca] = (byte)0x97;
        // 0000 CB U+2264                      0152
        table[0xcb] = (byte)0x98;
        // 0000 CC U+2265                      0153
        table[0xcc] = (byte)0x99;
        // 0000 CD U+2320                      0147
        table[0xcd] = (byte)0x93;
        // 0000 CE U+2321                      0155
        table[0xce] = (byte)0x9b;
        // 0000 CF U+2500                      0128
        table[0xcf] = (byte)0x80;
        // 0000 D0 U+2502                      0129
        table[0xd0] = (byte)0x81;
        // 0000 D1 U+250C                      0130
        table[0xd1] = (byte)0x82;
        // 0000 D2 U+2510                      0131
        table[0xd2] = (byte)0x83;
        // 0000 D3 U+2514                      0132
        table[0xd3] = (byte)0x84;
        // 0000 D4 U+2518                      0133
        table[0xd4] = (byte)0x85;
        // 0000 D5 U+251C                      0134
        table[0xd5] = (byte)0x86;
        // 0000 D6 U+2524                      0135
        table[0xd6] = (byte)0x87;
        // 0000 D7 U+252C                      0136
        table[0xd7] = (byte)0x88;
        // 0000 D8 U+2534                      0137
        table[0xd8] = (byte)0x89;
        // 0000 D9 U+253C                      0138
        table[0xd9] = (byte)0x8a;
        // 0000 DA U+2550                      0160
        table[0xda] = (byte)0xa0;
        // 0000 DB U+2551                      0161
        table[0xdb] = (byte)0xa1;
        // 0000 DC U+2552                      0162
        table[0xdc] = (byte)0xa2;
        // 0000 DD U+2553                      0164
        table[0xdd] = (byte)0xa4;
        // 0000 DE U+2554                      0165
        table[0xde] = (byte)0xa5;
        // 0000 DF U+2555                      0166
        table[0xdf] = (byte)0xa6;
        // 0000 E0 U+2556                      0167
        table[0xe0] = (byte)0xa7;
        // 0000 E1 U+2557                      0168
        table[0xe1] = (byte)0xa8;
        // 0000 E2 U+2558                      0169
        table[0xe2] = (byte)0xa9;
        // 0000 E3 U+2559                      0170
        table[0xe3] = (byte)0xaa;
        // 0000 E4 U+255A                      0171
        table[0xe4] = (byte)0xab;
        // 0000 E5 U+255B                      0172
        table[0xe5] = (byte)0xac;
        // 0000 E6 U+255C                      0173
        table[0xe6] = (byte)0xad;
        // 0000 E7 U+255D                      0174
        table[0xe7] = (byte)0xae;
        // 0000 E8 U+255E                      0175
        table[0xe8] = (byte)0xaf;
        // 0000 E9 U+255F                      0176
        table[0xe9] = (byte)0xb0;
        // 0000 EA U+2560                      0177
        table[0xea] = (byte)0xb1;
        // 0000 EB U+2561                      0178
        table[0xeb] = (byte)0xb2;
        // 0000 EC U+2562                      0180
        table[0xec] = (byte)0xb4;
        // 0000 ED U+2563                      0181
        table[0xed] = (byte)0xb5;
        // 0000 EE U+2564                      0182
        table[0xee] = (byte)0xb6;
        // 0000 EF U+2565                      0183
        table[0xef] = (byte)0xb7;
        // 0000 F0 U+2566                      0184
        table[0xf0] = (byte)0xb8;
        // 0000 F1 U+2567                      0185
        table[0xf1] = (byte)0xb9;
        // 0000 F2 U+2568                      0186
        table[0xf2] = (byte)0xba;
        // 0000 F3 U+2569                      0187
        table[0xf3] = (byte)0xbb;
        // 0000 F4 U+256A                      0188
        table[0xf4] = (byte)0xbc;
        // 0000 F5 U+256B                      0189
        table[0xf5] = (byte)0xbd;
        // 0000 F6 U+256C                      0190
        table[0xf6] = (byte)0xbe;
        // 0000 F7 U+2580                      0139
        table[0xf7] = (byte)0x8b;
        // 0000 F8 U+2584                      0140
        table[0xf8] = (byte)0x8c;
        // 0000 F9 U+2588                      0141
        table[0xf9] = (byte)0x8d;
        // 0000 FA U+258C                      0142
        table[0xfa] = (byte)0x8e;
        // 0000 FB U+2590                      0143
        table[0xfb] = (byte)0x8f;
        // 0000 FC U+2591                      0144
        table[0xfc] = (byte)0x90;
        // 0000 FD U+2592                      0145
        table[0xfd] = (byte)0x91;
        // 0000 FE U+2593                      0146
        table[0xfe] = (byte)0x92;
        // 0000 FF U+25A0                      0148
        table[0xff] = (byte)0x94;

        // Returns the table for the static block. The byte at each index must equal the index
        // KOI8_R_to_unicode maps to the same char, or decoding an encoded char would give a
        // different char.
        return table;
    }

    /**
     * Builds the ascending list of chars Cp866 can encode, read together with unicode_to_Cp866
     * index by index. The values must stay strictly increasing, with no duplicates, for a search
     * by halving to land on the right index. The upper half goes U+00A0, U+00A4, U+00B0, U+00B7,
     * then U+0401 … U+045E, U+2116, U+2219, U+221A, and the box and block chars up to U+25A0. In
     * each entry's comment the decimal column is the Cp866 byte that unicode_to_Cp866 stores at
     * the same index.
     */
    private static char[] initialize_unicode_to_Cp866_order() {
        // 'Ā' is U+0100, so as an array length this literal is 256, the same size as the byte
        // tables. The indexes written below run from 0x0000 to 0x00FF.
        char[] table = new char['Ā'];

        // 0000 00 0x0000 0000  U+0000
        table[0x0000] = 0x00;
        // 0000 01 0x0001 0001  U+0001
        table[0x0001] = 0x01;
        // 0000 02 0x0002 0002  U+0002
        table[0x0002] = 0x02;
        // 0000 03 0x0003 0003  U+0003
        table[0x0003] = 0x03;
        // 0000 04 0x0004 0004  U+0004
        table[0x0004] = 0x04;
        // 0000 05 0x0005 0005  U+0005
        table[0x0005] = 0x05;
        // 0000 06 0x0006 0006  U+0006
        table[0x0006] = 0x06;
        // 0000 07 0x0007 0007  U+0007
        table[0x0007] = 0x07;
        // 0000 08 0x0008 0008  U+0008
        table[0x0008] = 0x08;
        // 0000 09 0x0009 0009  U+0009
        table[0x0009] = 0x09;
        // 0000 0A 0x000a 0010  U+000a
        table[0x000a] = 0x0a;
        // 0000 0B 0x000b 0011  U+000b
        table[0x000b] = 0x0b;
        // 0000 0C 0x000c 0012  U+000c
        table[0x000c] = 0x0c;
        // 0000 0D 0x000d 0013  U+000d
        table[0x000d] = 0x0d;
        // 0000 0E 0x000e 0014  U+000e
        table[0x000e] = 0x0e;
        // 0000 0F 0x000f 0015  U+000f
        table[0x000f] = 0x0f;
        // 0000 10 0x0010 0016  U+0010
        table[0x0010] = 0x10;
        // 0000 11 0x0011 0017  U+0011
        table[0x0011] = 0x11;
        // 0000 12 0x0012 0018  U+0012
        table[0x0012] = 0x12;
        // 0000 13 0x0013 0019  U+0013
        table[0x0013] = 0x13;
        // 0000 14 0x0014 0020  U+0014
        table[0x0014] = 0x14;
        // 0000 15 0x0015 0021  U+0015
        table[0x0015] = 0x15;
        // 0000 16 0x0016 0022  U+0016
        table[0x0016] = 0x16;
        // 0000 17 0x0017 0023  U+0017
        table[0x0017] = 0x17;
        // 0000 18 0x0018 0024  U+0018
        table[0x0018] = 0x18;
        // 0000 19 0x0019 0025  U+0019
        table[0x0019] = 0x19;
        // 0000 1A 0x001a 0026  U+001a
        table[0x001a] = 0x1a;
        // 0000 1B 0x001b 0027  U+001b
        table[0x001b] = 0x1b;
        // 0000 1C 0x001c 0028  U+001c
        table[0x001c] = 0x1c;
        // 0000 1D 0x001d 0029  U+001d
        table[0x001d] = 0x1d;
        // 0000 1E 0x001e 0030  U+001e
        table[0x001e] = 0x1e;
        // 0000 1F 0x001f 0031  U+001f
        table[0x001f] = 0x1f;
        // 0000 20 0x0020 0032  U+0020
        table[0x0020] = 0x20;
        // 0000 21 0x0021 0033  U+0021
        table[0x0021] = 0x21;
        // 0000 22 0x0022 0034  U+0022
        table[0x0022] = 0x22;
        // 0000 23 0x0023 0035  U+0023
        table[0x0023] = 0x23;
        // 0000 24 0x0024 0036  U+0024
        table[0x0024] = 0x24;
        // 0000 25 0x0025 0037  U+0025
        table[0x0025] = 0x25;
        // 0000 26 0x0026 0038  U+0026
        table[0x0026] = 0x26;
        // 0000 27 0x0027 0039  U+0027
        table[0x0027] = 0x27;
        // 0000 28 0x0028 0040  U+0028
        table[0x0028] = 0x28;
        // 0000 29 0x0029 0041  U+0029
        table[0x0029] = 0x29;
        // 0000 2A 0x002a 0042  U+002a
        table[0x002a] = 0x2a;
        // 0000 2B 0x002b 0043  U+002b
        table[0x002b] = 0x2b;
        // 0000 2C 0x002c 0044  U+002c
        table[0x002c] = 0x2c;
        // 0000 2D 0x002d 0045  U+002d
        table[0x002d] = 0x2d;
        // 0000 2E 0x002e 0046  U+002e
        table[0x002e] = 0x2e;
        // 0000 2F 0x002f 0047  U+002f
        table[0x002f] = 0x2f;
        // 0000 30 0x0030 0048  U+0030
        table[0x0030] = 0x30;
        // 0000 31 0x0031 0049  U+0031
        table[0x0031] = 0x31;
        // 0000 32 0x0032 0050  U+0032
        table[0x0032] = 0x32;
        // 0000 33 0x0033 0051  U+0033
        table[0x0033] = 0x33;
        // 0000 34 0x0034 0052  U+0034
        table[0x0034] = 0x34;
        // 0000 35 0x0035 0053  U+0035
        table[0x0035] = 0x35;
        // 0000 36 0x0036 0054  U+0036
        table[0x0036] = 0x36;
        // 0000 37 0x0037 0055  U+0037
        table[0x0037] = 0x37;
        // 0000 38 0x0038 0056  U+0038
        table[0x0038] = 0x38;
        // 0000 39 0x0039 0057  U+0039
        table[0x0039] = 0x39;
        // 0000 3A 0x003a 0058  U+003a
        table[0x003a] = 0x3a;
        // 0000 3B 0x003b 0059  U+003b
        table[0x003b] = 0x3b;
        // 0000 3C 0x003c 0060  U+003c
        table[0x003c] = 0x3c;
        // 0000 3D 0x003d 0061  U+003d
        table[0x003d] = 0x3d;
        // 0000 3E 0x003e 0062  U+003e
        table[0x003e] = 0x3e;
        // 0000 3F 0x003f 0063  U+003f
        table[0x003f] = 0x3f;
        // 0000 40 0x0040 0064  U+0040
        table[0x0040] = 0x40;
        // 0000 41 0x0041 0065  U+0041
        table[0x0041] = 0x41;
        // 0000 42 0x0042 0066  U+0042
        table[0x0042] = 0x42;
        // 0000 43 0x0043 0067  U+0043
        table[0x0043] = 0x43;
        // 0000 44 0x0044 0068  U+0044
        table[0x0044] = 0x44;
        // 0000 45 0x0045 0069  U+0045
        table[0x0045] = 0x45;
        // 0000 46 0x0046 0070  U+0046
        table[0x0046] = 0x46;
        // 0000 47 0x0047 0071  U+0047
        table[0x0047] = 0x47;
        // 0000 48 0x0048 0072  U+0048
        table[0x0048] = 0x48;
        // 0000 49 0x0049 0073  U+0049
        table[0x0049] = 0x49;
        // 0000 4A 0x004a 0074  U+004a
        table[0x004a] = 0x4a;
        // 0000 4B 0x004b 0075  U+004b
        table[0x004b] = 0x4b;
        // 0000 4C 0x004c 0076  U+004c
        table[0x004c] = 0x4c;
        // 0000 4D 0x004d 0077  U+004d
        table[0x004d] = 0x4d;
        // 0000 4E 0x004e 0078  U+004e
        table[0x004e] = 0x4e;
        // 0000 4F 0x004f 0079  U+004f
        table[0x004f] = 0x4f;
        // 0000 50 0x0050 0080  U+0050
        table[0x0050] = 0x50;
        // 0000 51 0x0051 0081  U+0051
        table[0x0051] = 0x51;
        // 0000 52 0x0052 0082  U+0052
        table[0x0052] = 0x52;
        // 0000 53 0x0053 0083  U+0053
        table[0x0053] = 0x53;
        // 0000 54 0x0054 0084  U+0054
        table[0x0054] = 0x54;
        // 0000 55 0x0055 0085  U+0055
        table[0x0055] = 0x55;
        // 0000 56 0x0056 0086  U+0056
        table[0x0056] = 0x56;
        // 0000 57 0x0057 0087  U+0057
        table[0x0057] = 0x57;
        // 0000 58 0x0058 0088  U+0058
        table[0x0058] = 0x58;
        // 0000 59 0x0059 0089  U+0059
        table[0x0059] = 0x59;
        // 0000 5A 0x005a 0090  U+005a
        table[0x005a] = 0x5a;
        // 0000 5B 0x005b 0091  U+005b
        table[0x005b] = 0x5b;
        // 0000 5C 0x005c 0092  U+005c
        table[0x005c] = 0x5c;
        // 0000 5D 0x005d 0093  U+005d
        table[0x005d] = 0x5d;
        // 0000 5E 0x005e 0094  U+005e
        table[0x005e] = 0x5e;
        // 0000 5F 0x005f 0095  U+005f
        table[0x005f] = 0x5f;
        // 0000 60 0x0060 0096  U+0060
        table[0x0060] = 0x60;
        // 0000 61 0x0061 0097  U+0061
        table[0x0061] = 0x61;
        // 0000 62 0x0062 0098  U+0062
        table[0x0062] = 0x62;
        // 0000 63 0x0063 0099  U+0063
        table[0x0063] = 0x63;
        // 0000 64 0x0064 0100  U+0064
        table[0x0064] = 0x64;
        // 0000 65 0x0065 0101  U+0065
        table[0x0065] = 0x65;
        // 0000 66 0x0066 0102  U+0066
        table[0x0066] = 0x66;
        // 0000 67 0x0067 0103  U+0067
        table[0x0067] = 0x67;
        // 0000 68 0x0068 0104  U+0068
        table[0x0068] = 0x68;
        // 0000 69 0x0069 0105  U+0069
        table[0x0069] = 0x69;
        // 0000 6A 0x006a 0106  U+006a
        table[0x006a] = 0x6a;
        // 0000 6B 0x006b 0107  U+006b
        table[0x006b] = 0x6b;
        // 0000 6C 0x006c 0108  U+006c
        table[0x006c] = 0x6c;
        // 0000 6D 0x006d 0109  U+006d
        table[0x006d] = 0x6d;
        // 0000 6E 0x006e 0110  U+006e
        table[0x006e] = 0x6e;
        // 0000 6F 0x006f 0111  U+006f
        table[0x006f] = 0x6f;
        // 0000 70 0x0070 0112  U+0070
        table[0x0070] = 0x70;
        // 0000 71 0x0071 0113  U+0071
        table[0x0071] = 0x71;
        // 0000 72 0x0072 0114  U+0072
        table[0x0072] = 0x72;
        // 0000 73 0x0073 0115  U+0073
        table[0x0073] = 0x73;
        // 0000 74 0x0074 0116  U+0074
        table[0x0074] = 0x74;
        // 0000 75 0x0075 0117  U+0075
        table[0x0075] = 0x75;
        // 0000 76 0x0076 0118  U+0076
        table[0x0076] = 0x76;
        // 0000 77 0x0077 0119  U+0077
        table[0x0077] = 0x77;
        // 0000 78 0x0078 0120  U+0078
        table[0x0078] = 0x78;
        // 0000 79 0x0079 0121  U+0079
        table[0x0079] = 0x79;
        // 0000 7A 0x007a 0122  U+007a
        table[0x007a] = 0x7a;
        // 0000 7B 0x007b 0123  U+007b
        table[0x007b] = 0x7b;
        // 0000 7C 0x007c 0124  U+007c
        table[0x007c] = 0x7c;
        // 0000 7D 0x007d 0125  U+007d
        table[0x007d] = 0x7d;
        // 0000 7E 0x007e 0126  U+007e
        table[0x007e] = 0x7e;
        // 0000 7F 0x007f 0127  U+007f
        table[0x007f] = 0x7f;
        // 0000 80 0x0080 0255  U+00a0
        table[0x0080] = 0x00a0;
        // 0000 81 0x0081 0253  U+00a4
        table[0x0081] = 0x00a4;
        // 0000 82 0x0082 0248  U+00b0
        table[0x0082] = 0x00b0;
        // 0000 83 0x0083 0250  U+00b7
        table[0x0083] = 0x00b7;
        // 0000 84 0x0084 0240  U+0401
        table[0x0084] = 0x0401;
        // 0000 85 0x0085 0242  U+0404
        table[0x0085] = 0x0404;
        // 0000 86 0x0086 0244  U+0407
        table[0x0086] = 0x0407;
        // 0000 87 0x0087 0246  U+040e
        table[0x0087] = 0x040e;
        // 0000 88 0x0088 0128  U+0410
        table[0x0088] = 0x0410;
        // 0000 89 0x0089 0129  U+0411
        table[0x0089] = 0x0411;
        // 0000 8A 0x008a 0130  U+0412
        table[0x008a] = 0x0412;
        // 0000 8B 0x008b 0131  U+0413
        table[0x008b] = 0x0413;
        // 0000 8C 0x008c 0132  U+0414
        table[0x008c] = 0x0414;
        // 0000 8D 0x008d 0133  U+0415
        table[0x008d] = 0x0415;
        // 0000 8E 0x008e 0134  U+0416
        table[0x008e] = 0x0416;
        // 0000 8F 0x008f 0135  U+0417
        table[0x008f] = 0x0417;
        // 0000 90 0x0090 0136  U+0418
        table[0x0090] = 0x0418;
        // 0000 91 0x0091 0137  U+0419
        table[0x0091] = 0x0419;
        // 0000 92 0x0092 0138  U+041a
        table[0x0092] = 0x041a;
        // 0000 93 0x0093 0139  U+041b
        table[0x0093] = 0x041b;
        // 0000 94 0x0094 0140  U+041c
        table[0x0094] = 0x041c;
        // 0000 95 0x0095 0141  U+041d
        table[0x0095] = 0x041d;
        // 0000 96 0x0096 0142  U+041e
        table[0x0096] = 0x041e;
        // 0000 97 0x0097 0143  U+041f
        table[0x0097] = 0x041f;
        // 0000 98 0x0098 0144  U+0420
        table[0x0098] = 0x0420;
        // 0000 99 0x0099 0145  U+0421
        table[0x0099] = 0x0421;
        // 0000 9A 0x009a 0146  U+0422
        table[0x009a] = 0x0422;
        // 0000 9B 0x009b 0147  U+0423
        table[0x009b] = 0x0423;
        // 0000 9C 0x009c 0148  U+0424
        table[0x009c] = 0x0424;
        // 0000 9D 0x009d 0149  U+0425
        table[0x009d] = 0x0425;
        // 0000 9E 0x009e 0150  U+0426
        table[0x009e] = 0x0426;
        // 0000 9F 0x009f 0151  U+0427
        table[0x009f] = 0x0427;
        // 0000 A0 0x00a0 0152  U+0428
        table[0x00a0] = 0x0428;
        // 0000 A1 0x00a1 0153  U+0429
        table[0x00a1] = 0x0429;
        // 0000 A2 0x00a2 0154  U+042a
        table[0x00a2] = 0x042a;
        // 0000 A3 0x00a3 0155  U+042b
        table[0x00a3] = 0x042b;
        // 0000 A4 0x00a4 0156  U+042c
        table[0x00a4] = 0x042c;
        // 0000 A5 0x00a5 0157  U+042d
        table[0x00a5] = 0x042d;
        // 0000 A6 0x00a6 0158  U+042e
        table[0x00a6] = 0x042e;
        // 0000 A7 0x00a7 0159  U+042f
        table[0x00a7] = 0x042f;
        // 0000 A8 0x00a8 0160  U+0430
        table[0x00a8] = 0x0430;
        // 0000 A9 0x00a9 0161  U+0431
        table[0x00a9] = 0x0431;
        // 0000 AA 0x00aa 0162  U+0432
        table[0x00aa] = 0x0432;
        // 0000 AB 0x00ab 0163  U+0433
        table[0x00ab] = 0x0433;
        // 0000 AC 0x00ac 0164  U+0434
        table[0x00ac] = 0x0434;
        // 0000 AD 0x00ad 0165  U+0435
        table[0x00ad] = 0x0435;
        // 0000 AE 0x00ae 0166  U+0436
        table[0x00ae] = 0x0436;
        // 0000 AF 0x00af 0167  U+0437
        table[0x00af] = 0x0437;
        // 0000 B0 0x00b0 0168  U+0438
        table[0x00b0] = 0x0438;
        // 0000 B1 0x00b1 0169  U+0439
        table[0x00b1] = 0x0439;
        // 0000 B2 0x00b2 0170  U+043a
        table[0x00b2] = 0x043a;
        // 0000 B3 0x00b3 0171  U+043b
        table[0x00b3] = 0x043b;
        // 0000 B4 0x00b4 0172  U+043c
        table[0x00b4] = 0x043c;
        // 0000 B5 0x00b5 0173  U+043d
        table[0x00b5] = 0x043d;
        // 0000 B6 0x00b6 0174  U+043e
        table[0x00b6] = 0x043e;
        // 0000 B7 0x00b7 0175  U+043f
        table[0x00b7] = 0x043f;
        // 0000 B8 0x00b8 0224  U+0440
        table[0x00b8] = 0x0440;
        // 0000 B9 0x00b9 0225  U+0441
        table[0x00b9] = 0x0441;
        // 0000 BA 0x00ba 0226  U+0442
        table[0x00ba] = 0x0442;
        // 0000 BB 0x00bb 0227  U+0443
        table[0x00bb] = 0x0443;
        // 0000 BC 0x00bc 0228  U+0444
        table[0x00bc] = 0x0444;
        // 0000 BD 0x00bd 0229  U+0445
        table[0x00bd] = 0x0445;
        // 0000 BE 0x00be 0230  U+0446
        table[0x00be] = 0x0446;
        // 0000 BF 0x00bf 0231  U+0447
        table[0x00bf] = 0x0447;
        // 0000 C0 0x00c0 0232  U+0448
        table[0x00c0] = 0x0448;
        // 0000 C1 0x00c1 0233  U+0449
        table[0x00c1] = 0x0449;
        // 0000 C2 0x00c2 0234  U+044a
        table[0x00c2] = 0x044a;
        // 0000 C3 0x00c3 0235  U+044b
        table[0x00c3] = 0x044b;
        // 0000 C4 0x00c4 0236  U+044c
        table[0x00c4] = 0x044c;
        // 0000 C5 0x00c5 0237  U+044d
        table[0x00c5] = 0x044d;
        // 0000 C6 0x00c6 0238  U+044e
        table[0x00c6] = 0x044e;
        // 0000 C7 0x00c7 0239  U+044f
        table[0x00c7] = 0x044f;
        // 0000 C8 0x00c8 0241  U+0451
        table[0x00c8] = 0x0451;
        // 0000 C9 0x00c9 0243  U+0454
        table[0x00c9] = 0x0454;
        // 0000 CA 0x00ca 0245  U+0457
        table[0x00ca] = 0x0457;
        // 0000 CB 0x00cb 0247  U+045e
        table[0x00cb] = 0x045e;
        // 0000 CC 0x00cc 0252  U+2116
        table[0x00cc] = 0x2116;
        // 0000 CD 0x00cd 0249  U+2219
        table[0x00cd] = 0x2219;
        // 0000 CE 0x00ce 0251  U+221a
        table[0x00ce] = 0x221a;
        // 0000 CF 0x00cf 0196  U+2500
        table[0x00cf] = 0x2500;
        // 0000 D0 0x00d0 0179  U+2502
        table[0x00d0] = 0x2502;
        // 0000 D1 0x00d1 0218  U+250c
        table[0x00d1] = 0x250c;
        // 0000 D2 0x00d2 0191  U+2510
        table[0x00d2] = 0x2510;
        // 0000 D3 0x00d3 0192  U+2514
        table[0x00d3] = 0x2514;
        // 0000 D4 0x00d4 0217  U+2518
        table[0x00d4] = 0x2518;
        // 0000 D5 0x00d5 0195  U+251c
        table[0x00d5] = 0x251c;
        // 0000 D6 0x00d6 0180  U+2524
        table[0x00d6] = 0x2524;
        // 0000 D7 0x00d7 0194  U+252c
        table[0x00d7] = 0x252c;
        // 0000 D8 0x00d8 0193  U+2534
        table[0x00d8] = 0x2534;
        // 0000 D9 0x00d9 0197  U+253c
        table[0x00d9] = 0x253c;
        // 0000 DA 0x00da 0205  U+2550
        table[0x00da] = 0x2550;
        // 0000 DB 0x00db 0186  U+2551
        table[0x00db] = 0x2551;
        // 0000 DC 0x00dc 0213  U+2552
        table[0x00dc] = 0x2552;
        // 0000 DD 0x00dd 0214  U+2553
        table[0x00dd] = 0x2553;
        // 0000 DE 0x00de 0201  U+2554
        table[0x00de] = 0x2554;
        // 0000 DF 0x00df 0184  U+2555
        table[0x00df] = 0x2555;
        // 0000 E0 0x00e0 0183  U+2556
        table[0x00e0] = 0x2556;
        // 0000 E1 0x00e1 0187  U+2557
        table[0x00e1] = 0x2557;
        // 0000 E2 0x00e2 0212  U+2558
        table[0x00e2] = 0x2558;
        // 0000 E3 0x00e3 0211  U+2559
        table[0x00e3] = 0x2559;
        // 0000 E4 0x00e4 0200  U+255a
        table[0x00e4] = 0x255a;
        // 0000 E5 0x00e5 0190  U+255b
        table[0x00e5] = 0x255b;
        // 0000 E6 0x00e6 0189  U+255c
        table[0x00e6] = 0x255c;
        // 0000 E7 0x00e7 0188  U+255d
        table[0x00e7] = 0x255d;
        // 0000 E8 0x00e8 0198  U+255e
        table[0x00e8] = 0x255e;
        // 0000 E9 0x00e9 0199  U+255f
        table[0x00e9] = 0x255f;
        // 0000 EA 0x00ea 0204  U+2560
        table[0x00ea] = 0x2560;
        // 0000 EB 0x00eb 0181  U+2561
        table[0x00eb] = 0x2561;
        // 0000 EC 0x00ec 0182  U+2562
        table[0x00ec] = 0x2562;
        // 0000 ED 0x00ed 0185  U+2563
        table[0x00ed] = 0x2563;
        // 0000 EE 0x00ee 0209  U+2564
        table[0x00ee] = 0x2564;
        // 0000 EF 0x00ef 0210  U+2565
        table[0x00ef] = 0x2565;
        // 0000 F0 0x00f0 0203  U+2566
        table[0x00f0] = 0x2566;
        // 0000 F1 0x00f1 0207  U+2567
        table[0x00f1] = 0x2567;
        // 0000 F2 0x00f2 0208  U+2568
        table[0x00f2] = 0x2568;
        // 0000 F3 0x00f3 0202  U+2569
        table[0x00f3] = 0x2569;
        // 0000 F4 0x00f4 0216  U+256a
        table[0x00f4] = 0x256a;
        // 0000 F5 0x00f5 0215  U+256b
        table[0x00f5] = 0x256b;
        // 0000 F6 0x00f6 0206  U+256c
        table[0x00f6] = 0x256c;
        // 0000 F7 0x00f7 0223  U+2580
        table[0x00f7] = 0x2580;
        // 0000 F8 0x00f8 0220  U+2584
        table[0x00f8] = 0x2584;
        // 0000 F9 0x00f9 0219  U+2588
        table[0x00f9] = 0x2588;
        // 0000 FA 0x00fa 0221  U+258c
        table[0x00fa] = 0x258c;
        // 0000 FB 0x00fb 0222  U+2590
        table[0x00fb] = 0x2590;
        // 0000 FC 0x00fc 0176  U+2591
        table[0x00fc] = 0x2591;
        // 0000 FD 0x00fd 0177  U+2592
        table[0x00fd] = 0x2592;
        // 0000 FE 0x00fe 0178  U+2593
        table[0x00fe] = 0x2593;
        // 0000 FF 0x00ff 0254  U+25a0
        table[0x00ff] = 0x25a0;

        // Every slot is written and the last one holds U+25A0, the largest char Cp866 encodes. A
        // slot left at its default would hold U+0000 out of order and break the ascending rule.
        return table;
    }

    /**
     * Builds the ascending list of chars Cp1251 can encode, paired index for index with
     * unicode_to_Cp1251. After ASCII it goes U+00A0 … U+00BB, U+0401 … U+045F, U+0490, U+0491,
     * then U+2013 … U+2122 and finally U+FFFD. In each entry's comment the decimal column is the
     * Cp1251 byte stored at the same index, so index 0x00FC with U+20ac carries 0136, which is
     * 0x88.
     */
    private static char[] initialize_unicode_to_Cp1251_order() {
        // 'Ā' is U+0100, so the length is 256. The indexes must line up one-to-one with those of
        // unicode_to_Cp1251.
        char[] table = new char['Ā'];

        // 0000 00 0x0000 0000  U+0000
        table[0x0000] = 0x00;
        // 0000 01 0x0001 0001  U+0001
        table[0x0001] = 0x01;
        // 0000 02 0x0002 0002  U+0002
        table[0x0002] = 0x02;
        // 0000 03 0x0003 0003  U+0003
        table[0x0003] = 0x03;
        // 0000 04 0x0004 0004  U+0004
        table[0x0004] = 0x04;
        // 0000 05 0x0005 0005  U+0005
        table[0x0005] = 0x05;
        // 0000 06 0x0006 0006  U+0006
        table[0x0006] = 0x06;
        // 0000 07 0x0007 0007  U+0007
        table[0x0007] = 0x07;
        // 0000 08 0x0008 0008  U+0008
        table[0x0008] = 0x08;
        // 0000 09 0x0009 0009  U+0009
        table[0x0009] = 0x09;
        // 0000 0A 0x000a 0010  U+000a
        table[0x000a] = 0x0a;
        // 0000 0B 0x000b 0011  U+000b
        table[0x000b] = 0x0b;
        // 0000 0C 0x000c 0012  U+000c
        table[0x000c] = 0x0c;
        // 0000 0D 0x000d 0013  U+000d
        table[0x000d] = 0x0d;
        // 0000 0E 0x000e 0014  U+000e
        table[0x000e] = 0x0e;
        // 0000 0F 0x000f 0015  U+000f
        table[0x000f] = 0x0f;
        // 0000 10 0x0010 0016  U+0010
        table[0x0010] = 0x10;
        // 0000 11 0x0011 0017  U+0011
        table[0x0011] = 0x11;
        // 0000 12 0x0012 0018  U+0012
        table[0x0012] = 0x12;
        // 0000 13 0x0013 0019  U+0013
        table[0x0013] = 0x13;
        // 0000 14 0x0014 0020  U+0014
        table[0x0014] = 0x14;
        // 0000 15 0x0015 0021  U+0015
        table[0x0015] = 0x15;
        // 0000 16 0x0016 0022  U+0016
        table[0x0016] = 0x16;
        // 0000 17 0x0017 0023  U+0017
        table[0x0017] = 0x17;
        // 0000 18 0x0018 0024  U+0018
        table[0x0018] = 0x18;
        // 0000 19 0x0019 0025  U+0019
        table[0x0019] = 0x19;
        // 0000 1A 0x001a 0026  U+001a
        table[0x001a] = 0x1a;
        // 0000 1B 0x001b 0027  U+001b
        table[0x001b] = 0x1b;
        // 0000 1C 0x001c 0028  U+001c
        table[0x001c] = 0x1c;
        // 0000 1D 0x001d 0029  U+001d
        table[0x001d] = 0x1d;
        // 0000 1E 0x001e 0030  U+001e
        table[0x001e] = 0x1e;
        // 0000 1F 0x001f 0031  U+001f
        table[0x001f] = 0x1f;
        // 0000 20 0x0020 0032  U+0020
        table[0x0020] = 0x20;
        // 0000 21 0x0021 0033  U+0021
        table[0x0021] = 0x21;
        // 0000 22 0x0022 0034  U+0022
        table[0x0022] = 0x22;
        // 0000 23 0x0023 0035  U+0023
        table[0x0023] = 0x23;
        // 0000 24 0x0024 0036  U+0024
        table[0x0024] = 0x24;
        // 0000 25 0x0025 0037  U+0025
        table[0x0025] = 0x25;
        // 0000 26 0x0026 0038  U+0026
        table[0x0026] = 0x26;
        // 0000 27 0x0027 0039  U+0027
        table[0x0027] = 0x27;
        // 0000 28 0x0028 0040  U+0028
        table[0x0028] = 0x28;
        // 0000 29 0x0029 0041  U+0029
        table[0x0029] = 0x29;
        // 0000 2A 0x002a 0042  U+002a
        table[0x002a] = 0x2a;
        // 0000 2B 0x002b 0043  U+002b
        table[0x002b] = 0x2b;
        // 0000 2C 0x002c 0044  U+002c
        table[0x002c] = 0x2c;
        // 0000 2D 0x002d 0045  U+002d
        table[0x002d] = 0x2d;
        // 0000 2E 0x002e 0046  U+002e
        table[0x002e] = 0x2e;
        // 0000 2F 0x002f 0047  U+002f
        table[0x002f] = 0x2f;
        // 0000 30 0x0030 0048  U+0030
        table[0x0030] = 0x30;
        // 0000 31 0x0031 0049  U+0031
        table[0x0031] = 0x31;
        // 0000 32 0x0032 0050  U+0032
        table[0x0032] = 0x32;
        // 0000 33 0x0033 0051  U+0033
        table[0x0033] = 0x33;
        // 0000 34 0x0034 0052  U+0034
        table[0x0034] = 0x34;
        // 0000 35 0x0035 0053  U+0035
        table[0x0035] = 0x35;
        // 0000 36 0x0036 0054  U+0036
        table[0x0036] = 0x36;
        // 0000 37 0x0037 0055  U+0037
        table[0x0037] = 0x37;
        // 0000 38 0x0038 0056  U+0038
        table[0x0038] = 0x38;
        // 0000 39 0x0039 0057  U+0039
        table[0x0039] = 0x39;
        // 0000 3A 0x003a 0058  U+003a
        table[0x003a] = 0x3a;
        // 0000 3B 0x003b 0059  U+003b
        table[0x003b] = 0x3b;
        // 0000 3C 0x003c 0060  U+003c
        table[0x003c] = 0x3c;
        // 0000 3D 0x003d 0061  U+003d
        table[0x003d] = 0x3d;
        // 0000 3E 0x003e 0062  U+003e
        table[0x003e] = 0x3e;
        // 0000 3F 0x003f 0063  U+003f
        table[0x003f] = 0x3f;
        // 0000 40 0x0040 0064  U+0040
        table[0x0040] = 0x40;
        // 0000 41 0x0041 0065  U+0041
        table[0x0041] = 0x41;
        // 0000 42 0x0042 0066  U+0042
        table[0x0042] = 0x42;
        // 0000 43 0x0043 0067  U+0043
        table[0x0043] = 0x43;
        // 0000 44 0x0044 0068  U+0044
        table[0x0044] = 0x44;
        // 0000 45 0x0045 0069  U+0045
        table[0x0045] = 0x45;
        // 0000 46 0x0046 0070  U+0046
        table[0x0046] = 0x46;
        // 0000 47 0x0047 0071  U+0047
        table[0x0047] = 0x47;
        // 0000 48 0x0048 0072  U+0048
        table[0x0048] = 0x48;
        // 0000 49 0x0049 0073  U+0049
        table[0x0049] = 0x49;
        // 0000 4A 0x004a 0074  U+004a
        table[0x004a] = 0x4a;
        // 0000 4B 0x004b 0075  U+004b
        table[0x004b] = 0x4b;
        // 0000 4C 0x004c 0076  U+004c
        table[0x004c] = 0x4c;
        // 0000 4D 0x004d 0077  U+004d
        table[0x004d] = 0x4d;
        // 0000 4E 0x004e 0078  U+004e
        table[0x004e] = 0x4e;
        // 0000 4F 0x004f 0079  U+004f
        table[0x004f] = 0x4f;
        // 0000 50 0x0050 0080  U+0050
        table[0x0050] = 0x50;
        // 0000 51 0x0051 0081  U+0051
        table[0x0051] = 0x51;
        // 0000 52 0x0052 0082  U+0052
        table[0x0052] = 0x52;
        // 0000 53 0x0053 0083  U+0053
        table[0x0053] = 0x53;
        // 0000 54 0x0054 0084  U+0054
        table[0x0054] = 0x54;
        // 0000 55 0x0055 0085  U+0055
        table[0x0055] = 0x55;
        // 0000 56 0x0056 0086  U+0056
        table[0x0056] = 0x56;
        // 0000 57 0x0057 0087  U+0057
        table[0x0057] = 0x57;
        // 0000 58 0x0058 0088  U+0058
        table[0x0058] = 0x58;
        // 0000 59 0x0059 0089  U+0059
        table[0x0059] = 0x59;
        // 0000 5A 0x005a 0090  U+005a
        table[0x005a] = 0x5a;
        // 0000 5B 0x005b 0091  U+005b
        table[0x005b] = 0x5b;
        // 0000 5C 0x005c 0092  U+005c
        table[0x005c] = 0x5c;
        // 0000 5D 0x005d 0093  U+005d
        table[0x005d] = 0x5d;
        // 0000 5E 0x005e 0094  U+005e
        table[0x005e] = 0x5e;
        // 0000 5F 0x005f 0095  U+005f
        table[0x005f] = 0x5f;
        // 0000 60 0x0060 0096  U+0060
        table[0x0060] = 0x60;
        // 0000 61 0x0061 0097  U+0061
        table[0x0061] = 0x61;
        // 0000 62 0x0062 0098  U+0062
        table[0x0062] = 0x62;
        // 0000 63 0x0063 0099  U+0063
        table[0x0063] = 0x63;
        // 0000 64 0x0064 0100  U+0064
        table[0x0064] = 0x64;
        // 0000 65 0x0065 0101  U+0065
        table[0x0065] = 0x65;
        // 0000 66 0x0066 0102  U+0066
        table[0x0066] = 0x66;
        // 0000 67 0x0067 0103  U+0067
        table[0x0067] = 0x67;
        // 0000 68 0x0068 0104  U+0068
        table[0x0068] = 0x68;
        // 0000 69 0x0069 0105  U+0069
        table[0x0069] = 0x69;
        // 0000 6A 0x006a 0106  U+006a
        table[0x006a] = 0x6a;
        // 0000 6B 0x006b 0107  U+006b
        table[0x006b] = 0x6b;
        // 0000 6C 0x006c 0108  U+006c
        table[0x006c] = 0x6c;
        // 0000 6D 0x006d 0109  U+006d
        table[0x006d] = 0x6d;
        // 0000 6E 0x006e 0110  U+006e
        table[0x006e] = 0x6e;
        // 0000 6F 0x006f 0111  U+006f
        table[0x006f] = 0x6f;
        // 0000 70 0x0070 0112  U+0070
        table[0x0070] = 0x70;
        // 0000 71 0x0071 0113  U+0071
        table[0x0071] = 0x71;
        // 0000 72 0x0072 0114  U+0072
        table[0x0072] = 0x72;
        // 0000 73 0x0073 0115  U+0073
        table[0x0073] = 0x73;
        // 0000 74 0x0074 0116  U+0074
        table[0x0074] = 0x74;
        // 0000 75 0x0075 0117  U+0075
        table[0x0075] = 0x75;
        // 0000 76 0x0076 0118  U+0076
        table[0x0076] = 0x76;
        // 0000 77 0x0077 0119  U+0077
        table[0x0077] = 0x77;
        // 0000 78 0x0078 0120  U+0078
        table[0x0078] = 0x78;
        // 0000 79 0x0079 0121  U+0079
        table[0x0079] = 0x79;
        // 0000 7A 0x007a 0122  U+007a
        table[0x007a] = 0x7a;
        // 0000 7B 0x007b 0123  U+007b
        table[0x007b] = 0x7b;
        // 0000 7C 0x007c 0124  U+007c
        table[0x007c] = 0x7c;
        // 0000 7D 0x007d 0125  U+007d
        table[0x007d] = 0x7d;
        // 0000 7E 0x007e 0126  U+007e
        table[0x007e] = 0x7e;
        // 0000 7F 0x007f 0127  U+007f
        table[0x007f] = 0x7f;
        // 0000 80 0x0080 0160  U+00a0
        table[0x0080] = 0x00a0;
        // 0000 81 0x0081 0164  U+00a4
        table[0x0081] = 0x00a4;
        // 0000 82 0x0082 0166  U+00a6
        table[0x0082] = 0x00a6;
        // 0000 83 0x0083 0167  U+00a7
        table[0x0083] = 0x00a7;
        // 0000 84 0x0084 0169  U+00a9
        table[0x0084] = 0x00a9;
        // 0000 85 0x0085 0171  U+00ab
        table[0x0085] = 0x00ab;
        // 0000 86 0x0086 0172  U+00ac
        table[0x0086] = 0x00ac;
        // 0000 87 0x0087 0173  U+00ad
        table[0x0087] = 0x00ad;
        // 0000 88 0x0088 0174  U+00ae
        table[0x0088] = 0x00ae;
        // 0000 89 0x0089 0176  U+00b0
        table[0x0089] = 0x00b0;
        // 0000 8A 0x008a 0177  U+00b1
        table[0x008a] = 0x00b1;
        // 0000 8B 0x008b 0181  U+00b5
        table[0x008b] = 0x00b5;
        // 0000 8C 0x008c 0182  U+00b6
        table[0x008c] = 0x00b6;
        // 0000 8D 0x008d 0183  U+00b7
        table[0x008d] = 0x00b7;
        // 0000 8E 0x008e 0187  U+00bb
        table[0x008e] = 0x00bb;
        // 0000 8F 0x008f 0168  U+0401
        table[0x008f] = 0x0401;
        // 0000 90 0x0090 0128  U+0402
        table[0x0090] = 0x0402;
        // 0000 91 0x0091 0129  U+0403
        table[0x0091] = 0x0403;
        // 0000 92 0x0092 0170  U+0404
        table[0x0092] = 0x0404;
        // 0000 93 0x0093 0189  U+0405
        table[0x0093] = 0x0405;
        // 0000 94 0x0094 0178  U+0406
        table[0x0094] = 0x0406;
        // 0000 95 0x0095 0175  U+0407
        table[0x0095] = 0x0407;
        // 0000 96 0x0096 0163  U+0408
        table[0x0096] = 0x0408;
        // 0000 97 0x0097 0138  U+0409
        table[0x0097] = 0x0409;
        // 0000 98 0x0098 0140  U+040a
        table[0x0098] = 0x040a;
        // 0000 99 0x0099 0142  U+040b
        table[0x0099] = 0x040b;
        // 0000 9A 0x009a 0141  U+040c
        table[0x009a] = 0x040c;
        // 0000 9B 0x009b 0161  U+040e
        table[0x009b] = 0x040e;
        // 0000 9C 0x009c 0143  U+040f
        table[0x009c] = 0x040f;
        // 0000 9D 0x009d 0192  U+0410
        table[0x009d] = 0x0410;
        // 0000 9E 0x009e 0193  U+0411
        table[0x009e] = 0x0411;
        // 0000 9F 0x009f 0194  U+0412
        table[0x009f] = 0x0412;
        // 0000 A0 0x00a0 0195  U+0413
        table[0x00a0] = 0x0413;
        // 0000 A1 0x00a1 0196  U+0414
        table[0x00a1] = 0x0414;
        // 0000 A2 0x00a2 0197  U+0415
        table[0x00a2] = 0x0415;
        // 0000 A3 0x00a3 0198  U+0416
        table[0x00a3] = 0x0416;
        // 0000 A4 0x00a4 0199  U+0417
        table[0x00a4] = 0x0417;
        // 0000 A5 0x00a5 0200  U+0418
        table[0x00a5] = 0x0418;
        // 0000 A6 0x00a6 0201  U+0419
        table[0x00a6] = 0x0419;
        // 0000 A7 0x00a7 0202  U+041a
        table[0x00a7] = 0x041a;
        // 0000 A8 0x00a8 0203  U+041b
        table[0x00a8] = 0x041b;
        // 0000 A9 0x00a9 0204  U+041c
        table[0x00a9] = 0x041c;
        // 0000 AA 0x00aa 0205  U+041d
        table[0x00aa] = 0x041d;
        // 0000 AB 0x00ab 0206  U+041e
        table[0x00ab] = 0x041e;
        // 0000 AC 0x00ac 0207  U+041f
        table[0x00ac] = 0x041f;
        // 0000 AD 0x00ad 0208  U+0420
        table[0x00ad] = 0x0420;
        // 0000 AE 0x00ae 0209  U+0421
        table[0x00ae] = 0x0421;
        // 0000 AF 0x00af 0210  U+0422
        table[0x00af] = 0x0422;
        // 0000 B0 0x00b0 0211  U+0423
        table[0x00b0] = 0x0423;
        // 0000 B1 0x00b1 0212  U+0424
        table[0x00b1] = 0x0424;
        // 0000 B2 0x00b2 0213  U+0425
        table[0x00b2] = 0x0425;
        // 0000 B3 0x00b3 0214  U+0426
        table[0x00b3] = 0x0426;
        // 0000 B4 0x00b4 0215  U+0427
        table[0x00b4] = 0x0427;
        // 0000 B5 0x00b5 0216  U+0428
        table[0x00b5] = 0x0428;
        // 0000 B6 0x00b6 0217  U+0429
        table[0x00b6] = 0x0429;
        // 0000 B7 0x00b7 0218  U+042a
        table[0x00b7] = 0x042a;
        // 0000 B8 0x00b8 0219  U+042b
        table[0x00b8] = 0x042b;
        // 0000 B9 0x00b9 0220  U+042c
        table[0x00b9] = 0x042c;
        // 0000 BA 0x00ba 0221  U+042d
        table[0x00ba] = 0x042d;
        // 0000 BB 0x00bb 0222  U+042e
        table[0x00bb] = 0x042e;
        // 0000 BC 0x00bc 0223  U+042f
        table[0x00bc] = 0x042f;
        // 0000 BD 0x00bd 0224  U+0430
        table[0x00bd] = 0x0430;
        // 0000 BE 0x00be 0225  U+0431
        table[0x00be] = 0x0431;
        // 0000 BF 0x00bf 0226  U+0432
        table[0x00bf] = 0x0432;
        // 0000 C0 0x00c0 0227  U+0433
        table[0x00c0] = 0x0433;
        // 0000 C1 0x00c1 0228  U+0434
        table[0x00c1] = 0x0434;
        // 0000 C2 0x00c2 0229  U+0435
        table[0x00c2] = 0x0435;
        // 0000 C3 0x00c3 0230  U+0436
        table[0x00c3] = 0x0436;
        // 0000 C4 0x00c4 0231  U+0437
        table[0x00c4] = 0x0437;
        // 0000 C5 0x00c5 0232  U+0438
        table[0x00c5] = 0x0438;
        // 0000 C6 0x00c6 0233  U+0439
        table[0x00c6] = 0x0439;
        // 0000 C7 0x00c7 0234  U+043a
        table[0x00c7] = 0x043a;
        // 0000 C8 0x00c8 0235  U+043b
        table[0x00c8] = 0x043b;
        // 0000 C9 0x00c9 0236  U+043c
        table[0x00c9] = 0x043c;
        // 0000 CA 0x00ca 0237  U+043d
        table[0x00ca] = 0x043d;
        // 0000 CB 0x00cb 0238  U+043e
        table[0x00cb] = 0x043e;
        // 0000 CC 0x00cc 0239  U+043f
        table[0x00cc] = 0x043f;
        // 0000 CD 0x00cd 0240  U+0440
        table[0x00cd] = 0x0440;
        // 0000 CE 0x00ce 0241  U+0441
        table[0x00ce] = 0x0441;
        // 0000 CF 0x00cf 0242  U+0442
        table[0x00cf] = 0x0442;
        // 0000 D0 0x00d0 0243  U+0443
        table[0x00d0] = 0x0443;
        // 0000 D1 0x00d1 0244  U+0444
        table[0x00d1] = 0x0444;
        // 0000 D2 0x00d2 0245  U+0445
        table[0x00d2] = 0x0445;
        // 0000 D3 0x00d3 0246  U+0446
        table[0x00d3] = 0x0446;
        // 0000 D4 0x00d4 0247  U+0447
        table[0x00d4] = 0x0447;
        // 0000 D5 0x00d5 0248  U+0448
        table[0x00d5] = 0x0448;
        // 0000 D6 0x00d6 0249  U+0449
        table[0x00d6] = 0x0449;
        // 0000 D7 0x00d7 0250  U+044a
        table[0x00d7] = 0x044a;
        // 0000 D8 0x00d8 0251  U+044b
        table[0x00d8] = 0x044b;
        // 0000 D9 0x00d9 0252  U+044c
        table[0x00d9] = 0x044c;
        // 0000 DA 0x00da 0253  U+044d
        table[0x00da] = 0x044d;
        // 0000 DB 0x00db 0254  U+044e
        table[0x00db] = 0x044e;
        // 0000 DC 0x00dc 0255  U+044f
        table[0x00dc] = 0x044f;
        // 0000 DD 0x00dd 0184  U+0451
        table[0x00dd] = 0x0451;
        // 0000 DE 0x00de 0144  U+0452
        table[0x00de] = 0x0452;
        // 0000 DF 0x00df 0131  U+0453
        table[0x00df] = 0x0453;
        // 0000 E0 0x00e0 0186  U+0454
        table[0x00e0] = 0x0454;
        // 0000 E1 0x00e1 0190  U+0455
        table[0x00e1] = 0x0455;
        // 0000 E2 0x00e2 0179  U+0456
        table[0x00e2] = 0x0456;
        // 0000 E3 0x00e3 0191  U+0457
        table[0x00e3] = 0x0457;
        // 0000 E4 0x00e4 0188  U+0458
        table[0x00e4] = 0x0458;
        // 0000 E5 0x00e5 0154  U+0459
        table[0x00e5] = 0x0459;
        // 0000 E6 0x00e6 0156  U+045a
        table[0x00e6] = 0x045a;
        // 0000 E7 0x00e7 0158  U+045b
        table[0x00e7] = 0x045b;
        // 0000 E8 0x00e8 0157  U+045c
        table[0x00e8] = 0x045c;
        // 0000 E9 0x00e9 0162  U+045e
        table[0x00e9] = 0x045e;
        // 0000 EA 0x00ea 0159  U+045f
        table[0x00ea] = 0x045f;
        // 0000 EB 0x00eb 0165  U+0490
        table[0x00eb] = 0x0490;
        // 0000 EC 0x00ec 0180  U+0491
        table[0x00ec] = 0x0491;
        // 0000 ED 0x00ed 0150  U+2013
        table[0x00ed] = 0x2013;
        // 0000 EE 0x00ee 0151  U+2014
        table[0x00ee] = 0x2014;
        // 0000 EF 0x00ef 0145  U+2018
        table[0x00ef] = 0x2018;
        // 0000 F0 0x00f0 0146  U+2019
        table[0x00f0] = 0x2019;
        // 0000 F1 0x00f1 0130  U+201a
        table[0x00f1] = 0x201a;
        // 0000 F2 0x00f2 0147  U+201c
        table[0x00f2] = 0x201c;
        // 0000 F3 0x00f3 0148  U+201d
        table[0x00f3] = 0x201d;
        // 0000 F4 0x00f4 0132  U+201e
        table[0x00f4] = 0x201e;
        // 0000 F5 0x00f5 0134  U+2020
        table[0x00f5] = 0x2020;
        // 0000 F6 0x00f6 0135  U+2021
        table[0x00f6] = 0x2021;
        // 0000 F7 0x00f7 0149  U+2022
        table[0x00f7] = 0x2022;
        // 0000 F8 0x00f8 0133  U+2026
        table[0x00f8] = 0x2026;
        // 0000 F9 0x00f9 0137  U+2030
        table[0x00f9] = 0x2030;
        // 0000 FA 0x00fa 0139  U+2039
        table[0x00fa] = 0x2039;
        // 0000 FB 0x00fb 0155  U+203a
        table[0x00fb] = 0x203a;
        // 0000 FC 0x00fc 0136  U+20ac
        table[0x00fc] = 0x20ac;
        // 0000 FD 0x00fd 0185  U+2116
        table[0x00fd] = 0x2116;
        // 0000 FE 0x00fe 0153  U+2122
        table[0x00fe] = 0x2122;
        // 0000 FF 0x00ff 0152  U+fffd
        table[0x00ff] = 0xfffd;

        // U+FFFD at index 0xFF is the maximum, so ascending order holds up to the last slot.
        // Stored as a char it needs no cast because it fits in 16 bits.
        return table;
    }

    /**
     * Builds the ascending list of chars KOI8_R can encode, paired index for index with
     * unicode_to_KOI8_R. After ASCII it goes U+00A0, U+00A9, U+00B0, U+00B2, U+00B7, U+00F7,
     * U+0401, U+0410 … U+044F, U+0451, then U+2219 … U+2321 and the box and block chars up to
     * U+25A0. Only U+0401 and U+0451 come from the 0x0400 block outside U+0410 … U+044F, so those
     * two sit apart from the other letters.
     */
    private static char[] initialize_unicode_to_KOI8_R_order() {
        // 'Ā' is U+0100, so the length is 256, like the other order tables.
        char[] table = new char['Ā'];

        // 0000 00 0x0000 0000  U+0000
        table[0x0000] = 0x00;
        // 0000 01 0x0001 0001  U+0001
        table[0x0001] = 0x01;
        // 0000 02 0x0002 0002  U+0002
        table[0x0002] = 0x02;
        // 0000 03 0x0003 0003  U+0003
        table[0x0003] = 0x03;
        // 0000 04 0x0004 0004  U+0004
        table[0x0004] = 0x04;
        // 0000 05 0x0005 0005  U+0005
        table[0x0005] = 0x05;
        // 0000 06 0x0006 0006  U+0006
        table[0x0006] = 0x06;
        // 0000 07 0x0007 0007  U+0007
        table[0x0007] = 0x07;
        // 0000 08 0x0008 0008  U+0008
        table[0x0008] = 0x08;
        // 0000 09 0x0009 0009  U+0009
        table[0x0009] = 0x09;
        // 0000 0A 0x000a 0010  U+000a
        table[0x000a] = 0x0a;
        // 0000 0B 0x000b 0011  U+000b
        table[0x000b] = 0x0b;
        // 0000 0C 0x000c 0012  U+000c
        table[0x000c] = 0x0c;
        // 0000 0D 0x000d 0013  U+000d
        table[0x000d] = 0x0d;
        // 0000 0E 0x000e 0014  U+000e
        table[0x000e] = 0x0e;
        // 0000 0F 0x000f 0015  U+000f
        table[0x000f] = 0x0f;
        // 0000 10 0x0010 0016  U+0010
        table[0x0010] = 0x10;
        // 0000 11 0x0011 0017  U+0011
        table[0x0011] = 0x11;
        // 0000 12 0x0012 0018  U+0012
        table[0x0012] = 0x12;
        // 0000 13 0x0013 0019  U+0013
        table[0x0013] = 0x13;
        // 0000 14 0x0014 0020  U+0014
        table[0x0014] = 0x14;
        // 0000 15 0x0015 0021  U+0015
        table[0x0015] = 0x15;
        // 0000 16 0x0016 0022  U+0016
        table[0x0016] = 0x16;
        // 0000 17 0x0017 0023  U+0017
        table[0x0017] = 0x17;
        // 0000 18 0x0018 0024  U+0018
        table[0x0018] = 0x18;
        // 0000 19 0x0019 0025  U+0019
        table[0x0019] = 0x19;
        // 0000 1A 0x001a 0026  U+001a
        table[0x001a] = 0x1a;
        // 0000 1B 0x001b 0027  U+001b
        table[0x001b] = 0x1b;
        // 0000 1C 0x001c 0028  U+001c
        table[0x001c] = 0x1c;
        // 0000 1D 0x001d 0029  U+001d
        table[0x001d] = 0x1d;
        // 0000 1E 0x001e 0030  U+001e
        table[0x001e] = 0x1e;
        // 0000 1F 0x001f 0031  U+001f
        table[0x001f] = 0x1f;
        // 0000 20 0x0020 0032  U+0020
        table[0x0020] = 0x20;
        // 0000 21 0x0021 0033  U+0021
        table[0x0021] = 0x21;
        // 0000 22 0x0022 0034  U+0022
        table[0x0022] = 0x22;
        // 0000 23 0x0023 0035  U+0023
        table[0x0023] = 0x23;
        // 0000 24 0x0024 0036  U+0024
        table[0x0024] = 0x24;
        // 0000 25 0x0025 0037  U+0025
        table[0x0025] = 0x25;
        // 0000 26 0x0026 0038  U+0026
        table[0x0026] = 0x26;
        // 0000 27 0x0027 0039  U+0027
        table[0x0027] = 0x27;
        // 0000 28 0x0028 0040  U+0028
        table[0x0028] = 0x28;
        // 0000 29 0x0029 0041  U+0029
        table[0x0029] = 0x29;
        // 0000 2A 0x002a 0042  U+002a
        table[0x002a] = 0x2a;
        // 0000 2B 0x002b 0043  U+002b
        table[0x002b] = 0x2b;
        // 0000 2C 0x002c 0044  U+002c
        table[0x002c] = 0x2c;
        // 0000 2D 0x002d 0045  U+002d
        table[0x002d] = 0x2d;
        // 0000 2E 0x002e 0046  U+002e
        table[0x002e] = 0x2e;
        // 0000 2F 0x002f 0047  U+002f
        table[0x002f] = 0x2f;
        // 0000 30 0x0030 0048  U+0030
        table[0x0030] = 0x30;
        // 0000 31 0x0031 0049  U+0031
        table[0x0031] = 0x31;
        // 0000 32 0x0032 0050  U+0032
        table[0x0032] = 0x32;
        // 0000 33 0x0033 0051  U+0033
        table[0x0033] = 0x33;
        // 0000 34 0x0034 0052  U+0034
        table[0x0034] = 0x34;
        // 0000 35 0x0035 0053  U+0035
        table[0x0035] = 0x35;
        // 0000 36 0x0036 0054  U+0036
        table[0x0036] = 0x36;
        // 0000 37 0x0037 0055  U+0037
        table[0x0037] = 0x37;
        // 0000 38 0x0038 0056  U+0038
        table[0x0038] = 0x38;
        // 0000 39 0x0039 0057  U+0039
        table[0x0039] = 0x39;
        // 0000 3A 0x003a 0058  U+003a
        table[0x003a] = 0x3a;
        // 0000 3B 0x003b 0059  U+003b
        table[0x003b] = 0x3b;
        // 0000 3C 0x003c 0060  U+003c
        table[0x003c] = 0x3c;
        // 0000 3D 0x003d 0061  U+003d
        table[0x003d] = 0x3d;
        // 0000 3E 0x003e 0062  U+003e
        table[0x003e] = 0x3e;
        // 0000 3F 0x003f 0063  U+003f
        table[0x003f] = 0x3f;
        // 0000 40 0x0040 0064  U+0040
        table[0x0040] = 0x40;
        // 0000 41 0x0041 0065  U+0041
        table[0x0041] = 0x41;
        // 0000 42 0x0042 0066  U+0042
        table[0x0042] = 0x42;
        // 0000 43 0x0043 0067  U+0043
        table[0x0043] = 0x43;
        // 0000 44 0x0044 0068  U+0044
        table[0x0044] = 0x44;
        // 0000 45 0x0045 0069  U+0045
        table[0x0045] = 0x45;
        // 0000 46 0x0046 0070  U+0046
        table[0x0046] = 0x46;
        // 0000 47 0x0047 0071  U+0047
        table[0x0047] = 0x47;
        // 0000 48 0x0048 0072  U+0048
        table[0x0048] = 0x48;
        // 0000 49 0x0049 0073  U+0049
        table[0x0049] = 0x49;
        // 0000 4A 0x004a 0074  U+004a
        table[0x004a] = 0x4a;
        // 0000 4B 0x004b 0075  U+004b
        table[0x004b] = 0x4b;
        // 0000 4C 0x004c 0076  U+004c
        table[0x004c] = 0x4c;
        // 0000 4D 0x004d 0077  U+004d
        table[0x004d] = 0x4d;
        // 0000 4E 0x004e 0078  U+004e
        table[0x004e] = 0x4e;
        // 0000 4F 0x004f 0079  U+004f
        table[0x004f] = 0x4f;
        // 0000 50 0x0050 0080  U+0050
        table[0x0050] = 0x50;
        // 0000 51 0x0051 0081  U+0051
        table[0x0051] = 0x51;
        // 0000 52 0x0052 0082  U+0052
        table[0x0052] = 0x52;
        // 0000 53 0x0053 0083  U+0053
        table[0x0053] = 0x53;
        // 0000 54 0x0054 0084  U+0054
        table[0x0054] = 0x54;
        // 0000 55 0x0055 0085  U+0055
        table[0x0055] = 0x55;
        // 0000 56 0x0056 0086  U+0056
        table[0x0056] = 0x56;
        // 0000 57 0x0057 0087  U+0057
        table[0x0057] = 0x57;
        // 0000 58 0x0058 0088  U+0058
        table[0x0058] = 0x58;
        // 0000 59 0x0059 0089  U+0059
        table[0x0059] = 0x59;
        // 0000 5A 0x005a 0090  U+005a
        table[0x005a] = 0x5a;
        // 0000 5B 0x005b 0091  U+005b
        table[0x005b] = 0x5b;
        // 0000 5C 0x005c 0092  U+005c
        table[0x005c] = 0x5c;
        // 0000 5D 0x005d 0093  U+005d
        table[0x005d] = 0x5d;
        // 0000 5E 0x005e 0094  U+005e
        table[0x005e] = 0x5e;
        // 0000 5F 0x005f 0095  U+005f
        table[0x005f] = 0x5f;
        // 0000 60 0x0060 0096  U+0060
        table[0x0060] = 0x60;
        // 0000 61 0x0061 0097  U+0061
        table[0x0061] = 0x61;
        // 0000 62 0x0062 0098  U+0062
        table[0x0062] = 0x62;
        // 0000 63 0x0063 0099  U+0063
        table[0x0063] = 0x63;
        // 0000 64 0x0064 0100  U+0064
        table[0x0064] = 0x64;
        // 0000 65 0x0065 0101  U+0065
        table[0x0065] = 0x65;
        // 0000 66 0x0066 0102  U+0066
        table[0x0066] = 0x66;
        // 0000 67 0x0067 0103  U+0067
        table[0x0067] = 0x67;
        // 0000 68 0x0068 0104  U+0068
        table[0x0068] = 0x68;
        // 0000 69 0x0069 0105  U+0069
        table[0x0069] = 0x69;
        // 0000 6A 0x006a 0106  U+006a
        table[0x006a] = 0x6a;
        // 0000 6B 0x006b 0107  U+006b
        table[0x006b] = 0x6b;
        // 0000 6C 0x006c 0108  U+006c
        table[0x006c] = 0x6c;
        // 0000 6D 0x006d 0109  U+006d
        table[0x006d] = 0x6d;
        // 0000 6E 0x006e 0110  U+006e
        table[0x006e] = 0x6e;
        // 0000 6F 0x006f 0111  U+006f
        table[0x006f] = 0x6f;
        // 0000 70 0x0070 0112  U+0070
        table[0x0070] = 0x70;
        // 0000 71 0x0071 0113  U+0071
        table[0x0071] = 0x71;
        // 0000 72 0x0072 0114  U+0072
        table[0x0072] = 0x72;
        // 0000 73 0x0073 0115  U+0073
        table[0x0073] = 0x73;
        // 0000 74 0x0074 0116  U+0074
        table[0x0074] = 0x74;
        // 0000 75 0x0075 0117  U+0075
        table[0x0075] = 0x75;
        // 0000 76 0x0076 0118  U+0076
        table[0x0076] = 0x76;
        // 0000 77 0x0077 0119  U+0077
        table[0x0077] = 0x77;
        // 0000 78 0x0078 0120  U+0078
        table[0x0078] = 0x78;
        // 0000 79 0x0079 0121  U+0079
        table[0x0079] = 0x79;
        // 0000 7A 0x007a 0122  U+007a
        table[0x007a] = 0x7a;
        // 0000 7B 0x007b 0123  U+007b
        table[0x007b] = 0x7b;
        // 0000 7C 0x007c 0124  U+007c
        table[0x007c] = 0x7c;
        // 0000 7D 0x007d 0125  U+007d
        table[0x007d] = 0x7d;
        // 0000 7E 0x007e 0126  U+007e
        table[0x007e] = 0x7e;
        // 0000 7F 0x007f 0127  U+007f
        table[0x007f] = 0x7f;
        // 0000 80 0x0080 0154  U+00a0
        table[0x0080] = 0x00a0;
        // 0000 81 0x0081 0191  U+00a9
        table[0x0081] = 0x00a9;
        // 0000 82 0x0082 0156  U+00b0
        table[0x0082] = 0x00b0;
        // 0000 83 0x0083 0157  U+00b2
        table[0x0083] = 0x00b2;
        // 0000 84 0x0084 0158  U+00b7
        table[0x0084] = 0x00b7;
        // 0000 85 0x0085 0159  U+00f7
        table[0x0085] = 0x00f7;
        // 0000 86 0x0086 0179  U+0401
        table[0x0086] = 0x0401;
        // 0000 87 0x0087 0225  U+0410
        table[0x0087] = 0x0410;
        // 0000 88 0x0088 0226  U+0411
        table[0x0088] = 0x0411;
        // 0000 89 0x0089 0247  U+0412
        table[0x0089] = 0x0412;
        // 0000 8A 0x008a 0231  U+0413
        table[0x008a] = 0x0413;
        // 0000 8B 0x008b 0228  U+0414
        table[0x008b] = 0x0414;
        // 0000 8C 0x008c 0229  U+0415
        table[0x008c] = 0x0415;
        // 0000 8D 0x008d 0246  U+0416
        table[0x008d] = 0x0416;
        // 0000 8E 0x008e 0250  U+0417
        table[0x008e] = 0x0417;
        // 0000 8F 0x008f 0233  U+0418
        table[0x008f] = 0x0418;
        // 0000 90 0x0090 0234  U+0419
        table[0x0090] = 0x0419;
        // 0000 91 0x0091 0235  U+041a
        table[0x0091] = 0x041a;
        // 0000 92 0x0092 0236  U+041b
        table[0x0092] = 0x041b;
        // 0000 93 0x0093 0237  U+041c
        table[0x0093] = 0x041c;
        // 0000 94 0x0094 0238  U+041d
        table[0x0094] = 0x041d;
        // 0000 95 0x0095 0239  U+041e
        table[0x0095] = 0x041e;
        // 0000 96 0x0096 0240  U+041f
        table[0x0096] = 0x041f;
        // 0000 97 0x0097 0242  U+0420
        table[0x0097] = 0x0420;
        // 0000 98 0x0098 0243  U+0421
        table[0x0098] = 0x0421;
        // 0000 99 0x0099 0244  U+0422
        table[0x0099] = 0x0422;
        // 0000 9A 0x009a 0245  U+0423
        table[0x009a] = 0x0423;
        // 0000 9B 0x009b 0230  U+0424
        table[0x009b] = 0x0424;
        // 0000 9C 0x009c 0232  U+0425
        table[0x009c] = 0x0425;
        // 0000 9D 0x009d 0227  U+0426
        table[0x009d] = 0x0426;
        // 0000 9E 0x009e 0254  U+0427
        table[0x009e] = 0x0427;
        // 0000 9F 0x009f 0251  U+0428
        table[0x009f] = 0x0428;
        // 0000 A0 0x00a0 0253  U+0429
        table[0x00a0] = 0x0429;
        // 0000 A1 0x00a1 0255  U+042a
        table[0x00a1] = 0x042a;
        // 0000 A2 0x00a2 0249  U+042b
        table[0x00a2] = 0x042b;
        // 0000 A3 0x00a3 0248  U+042c
        table[0x00a3] = 0x042c;
        // 0000 A4 0x00a4 0252  U+042d
        table[0x00a4] = 0x042d;
        // 0000 A5 0x00a5 0224  U+042e
        table[0x00a5] = 0x042e;
        // 0000 A6 0x00a6 0241  U+042f
        table[0x00a6] = 0x042f;
        // 0000 A7 0x00a7 0193  U+0430
        table[0x00a7] = 0x0430;
        // 0000 A8 0x00a8 0194  U+0431
        table[0x00a8] = 0x0431;
        // 0000 A9 0x00a9 0215  U+0432
        table[0x00a9] = 0x0432;
        // 0000 AA 0x00aa 0199  U+0433
        table[0x00aa] = 0x0433;
        // 0000 AB 0x00ab 0196  U+0434
        table[0x00ab] = 0x0434;
        // 0000 AC 0x00ac 0197  U+0435
        table[0x00ac] = 0x0435;
        // 0000 AD 0x00ad 0214  U+0436
        table[0x00ad] = 0x0436;
        // 0000 AE 0x00ae 0218  U+0437
        table[0x00ae] = 0x0437;
        // 0000 AF 0x00af 0201  U+0438
        table[0x00af] = 0x0438;
        // 0000 B0 0x00b0 0202  U+0439
        table[0x00b0] = 0x0439;
        // 0000 B1 0x00b1 0203  U+043a
        table[0x00b1] = 0x043a;
        // 0000 B2 0x00b2 0204  U+043b
        table[0x00b2] = 0x043b;
        // 0000 B3 0x00b3 0205  U+043c
        table[0x00b3] = 0x043c;
        // 0000 B4 0x00b4 0206  U+043d
        table[0x00b4] = 0x043d;
        // 0000 B5 0x00b5 0207  U+043e
        table[0x00b5] = 0x043e;
        // 0000 B6 0x00b6 0208  U+043f
        table[0x00b6] = 0x043f;
        // 0000 B7 0x00b7 0210  U+0440
        table[0x00b7] = 0x0440;
        // 0000 B8 0x00b8 0211  U+0441
        table[0x00b8] = 0x0441;
        // 0000 B9 0x00b9 0212  U+0442
        table[0x00b9] = 0x0442;
        // 0000 BA 0x00ba 0213  U+0443
        table[0x00ba] = 0x0443;
        // 0000 BB 0x00bb 0198  U+0444
        table[0x00bb] = 0x0444;
        // 0000 BC 0x00bc 0200  U+0445
        table[0x00bc] = 0x0445;
        // 0000 BD 0x00bd 0195  U+0446
        table[0x00bd] = 0x0446;
        // 0000 BE 0x00be 0222  U+0447
        table[0x00be] = 0x0447;
        // 0000 BF 0x00bf 0219  U+0448
        table[0x00bf] = 0x0448;
        // 0000 C0 0x00c0 0221  U+0449
        table[0x00c0] = 0x0449;
        // 0000 C1 0x00c1 0223  U+044a
        table[0x00c1] = 0x044a;
        // 0000 C2 0x00c2 0217  U+044b
        table[0x00c2] = 0x044b;
        // 0000 C3 0x00c3 0216  U+044c
        table[0x00c3] = 0x044c;
        // 0000 C4 0x00c4 0220  U+044d
        table[0x00c4] = 0x044d;
        // 0000 C5 0x00c5 0192  U+044e
        table[0x00c5] = 0x044e;
        // 0000 C6 0x00c6 0209  U+044f
        table[0x00c6] = 0x044f;
        // 0000 C7 0x00c7 0163  U+0451
        table[0x00c7] = 0x0451;
        // 0000 C8 0x00c8 0149  U+2219
        table[0x00c8] = 0x2219;
        // 0000 C9 0x00c9 0150  U+221a
        table[0x00c9] = 0x221a;
        // 0000 CA 0x00ca 0151  U+2248
        table[0x00ca] = 0x2248;
        // 0000 CB 0x00cb 0152  U+2264
        table[0x00cb] = 0x2264;
        // 0000 CC 0x00cc 0153  U+2265
        table[0x00cc] = 0x2265;
        // 0000 CD 0x00cd 0147  U+2320
        table[0x00cd] = 0x2320;
        // 0000 CE 0x00ce 0155  U+2321
        table[0x00ce] = 0x2321;
        // 0000 CF 0x00cf 0128  U+2500
        table[0x00cf] = 0x2500;
        // 0000 D0 0x00d0 0129  U+2502
        table[0x00d0] = 0x2502;
        // 0000 D1 0x00d1 0130  U+250c
        table[0x00d1] = 0x250c;
        // 0000 D2 0x00d2 0131  U+2510
        table[0x00d2] = 0x2510;
        // 0000 D3 0x00d3 0132  U+2514
        table[0x00d3] = 0x2514;
        // 0000 D4 0x00d4 0133  U+2518
        table[0x00d4] = 0x2518;
        // 0000 D5 0x00d5 0134  U+251c
        table[0x00d5] = 0x251c;
        // 0000 D6 0x00d6 0135  U+2524
        table[0x00d6] = 0x2524;
        // 0000 D7 0x00d7 0136  U+252c
        table[0x00d7] = 0x252c;
        // 0000 D8 0x00d8 0137  U+2534
        table[0x00d8] = 0x2534;
        // 0000 D9 0x00d9 0138  U+253c
        table[0x00d9] = 0x253c;
        // 0000 DA 0x00da 0160  U+2550
        table[0x00da] = 0x2550;
        // 0000 DB 0x00db 0161  U+2551
        table[0x00db] = 0x2551;
        // 0000 DC 0x00dc 0162  U+2552
        table[0x00dc] = 0x2552;
        // 0000 DD 0x00dd 0164  U+2553
        table[0x00dd] = 0x2553;
        // 0000 DE 0x00de 0165  U+2554
        table[0x00de] = 0x2554;
        // 0000 DF 0x00df 0166  U+2555
        table[0x00df] = 0x2555;
        // 0000 E0 0x00e0 0167  U+2556
        table[0x00e0] = 0x2556;
        // 0000 E1 0x00e1 0168  U+2557
        table[0x00e1] = 0x2557;
        // 0000 E2 0x00e2 0169  U+2558
        table[0x00e2] = 0x2558;
        // 0000 E3 0x00e3 0170  U+2559
        table[0x00e3] = 0x2559;
        // 0000 E4 0x00e4 0171  U+255a
        table[0x00e4] = 0x255a;
        // 0000 E5 0x00e5 0172  U+255b
        table[0x00e5] = 0x255b;
        // 0000 E6 0x00e6 0173  U+255c
        table[0x00e6] = 0x255c;
        // 0000 E7 0x00e7 0174  U+255d
        table[0x00e7] = 0x255d;
        // 0000 E8 0x00e8 0175  U+255e
        table[0x00e8] = 0x255e;
        // 0000 E9 0x00e9 0176  U+255f
        table[0x00e9] = 0x255f;
        // 0000 EA 0x00ea 0177  U+2560
        table[0x00ea] = 0x2560;
        // 0000 EB 0x00eb 0178  U+2561
        table[0x00eb] = 0x2561;
        // 0000 EC 0x00ec 0180  U+2562
        table[0x00ec] = 0x2562;
        // 0000 ED 0x00ed 0181  U+2563
        table[0x00ed] = 0x2563;
        // 0000 EE 0x00ee 0182  U+2564
        table[0x00ee] = 0x2564;
        // 0000 EF 0x00ef 0183  U+2565
        table[0x00ef] = 0x2565;
        // 0000 F0 0x00f0 0184  U+2566
        table[0x00f0] = 0x2566;
        // 0000 F1 0x00f1 0185  U+2567
        table[0x00f1] = 0x2567;
        // 0000 F2 0x00f2 0186  U+2568
        table[0x00f2] = 0x2568;
        // 0000 F3 0x00f3 0187  U+2569
        table[0x00f3] = 0x2569;
        // 0000 F4 0x00f4 0188  U+256a
        table[0x00f4] = 0x256a;
        // 0000 F5 0x00f5 0189  U+256b
        table[0x00f5] = 0x256b;
        // 0000 F6 0x00f6 0190  U+256c
        table[0x00f6] = 0x256c;
        // 0000 F7 0x00f7 0139  U+2580
        table[0x00f7] = 0x2580;
        // 0000 F8 0x00f8 0140  U+2584
        table[0x00f8] = 0x2584;
        // 0000 F9 0x00f9 0141  U+2588
        table[0x00f9] = 0x2588;
        // 0000 FA 0x00fa 0142  U+258c
        table[0x00fa] = 0x258c;
        // 0000 FB 0x00fb 0143  U+2590
        table[0x00fb] = 0x2590;
        // 0000 FC 0x00fc 0144  U+2591
        table[0x00fc] = 0x2591;
        // 0000 FD 0x00fd 0145  U+2592
        table[0x00fd] = 0x2592;
        // 0000 FE 0x00fe 0146  U+2593
        table[0x00fe] = 0x2593;
        // 0000 FF 0x00ff 0148  U+25a0
        table[0x00ff] = 0x25a0;

        // The largest char here is U+25A0 at index 0xFF, and every slot is filled. The ASCII part
        // occupies indexes 0x00 to 0x7F, so a char below 0x80 is its own index and its own byte.
        return table;
    }

    /**
     * Builds the Cp866 decode table in byte order, so here the index is the byte value and the
     * comment's U+ column is the char it decodes to. It must be the exact inverse of the encode
     * pair: for every index i, Cp866_to_unicode[unicode_to_Cp866[i] & 0xff] must equal
     * unicode_to_Cp866_order[i]. Example with i = 0xFF: the byte is 0xFE, and
     * Cp866_to_unicode[0xFE] is 0x25A0.
     */
    private static char[] initialize_Cp866_to_unicode() {
        // One slot per possible byte value, so any unsigned byte is a valid index.
        char[] table = new char[256];

        // 0000 00 U+0000
        table[0x00] = 0x0000;
        // 0000 01 U+0001
        table[0x01] = 0x0001;
        // 0000 02 U+0002
        table[0x02] = 0x0002;
        // 0000 03 U+0003
        table[0x03] = 0x0003;
        // 0000 04 U+0004
        table[0x04] = 0x0004;
        // 0000 05 U+0005
        table[0x05] = 0x0005;
        // 0000 06 U+0006
        table[0x06] = 0x0006;
        // 0000 07 U+0007
        table[0x07] = 0x0007;
        // 0000 08 U+0008
        table[0x08] = 0x0008;
        // 0000 09 U+0009
        table[0x09] = 0x0009;
        // 0000 0A U+000A
        table[0x0a] = 0x000a;
        // 0000 0B U+000B
        table[0x0b] = 0x000b;
        // 0000 0C U+000C
        table[0x0c] = 0x000c;
        // 0000 0D U+000D
        table[0x0d] = 0x000d;
        // 0000 0E U+000E
        table[0x0e] = 0x000e;
        // 0000 0F U+000F
        table[0x0f] = 0x000f;
        // 0000 10 U+0010
        table[0x10] = 0x0010;
        // 0000 11 U+0011
        table[0x11] = 0x0011;
        // 0000 12 U+0012
        table[0x12] = 0x0012;
        // 0000 13 U+0013
        table[0x13] = 0x0013;
        // 0000 14 U+0014
        table[0x14] = 0x0014;
        // 0000 15 U+0015
        table[0x15] = 0x0015;
        // 0000 16 U+0016
        table[0x16] = 0x0016;
        // 0000 17 U+0017
        table[0x17] = 0x0017;
        // 0000 18 U+0018
        table[0x18] = 0x0018;
        // 0000 19 U+0019
        table[0x19] = 0x0019;
        // 0000 1A U+001A
        table[0x1a] = 0x001a;
        // 0000 1B U+001B
        table[0x1b] = 0x001b;
        // 0000 1C U+001C
        table[0x1c] = 0x001c;
        // 0000 1D U+001D
        table[0x1d] = 0x001d;
        // 0000 1E U+001E
        table[0x1e] = 0x001e;
        // 0000 1F U+001F
        table[0x1f] = 0x001f;
        // 0000 20 U+0020
        table[0x20] = 0x0020;
        // 0000 21 U+0021
        table[0x21] = 0x0021;
        // 0000 22 U+0022
        table[0x22] = 0x0022;
        // 0000 23 U+0023
        table[0x23] = 0x0023;
        // 0000 24 U+0024
        table[0x24] = 0x0024;
        // 0000 25 U+0025
        table[0x25] = 0x0025;
        // 0000 26 U+0026
        table[0x26] = 0x0026;
        // 0000 27 U+0027
        table[0x27] = 0x0027;
        // 0000 28 U+0028
        table[0x28] = 0x0028;
        // 0000 29 U+0029
        table[0x29] = 0x0029;
        // 0000 2A U+002A
        table[0x2a] = 0x002a;
        // 0000 2B U+002B
        table[0x2b] = 0x002b;
        // 0000 2C U+002C
        table[0x2c] = 0x002c;
        // 0000 2D U+002D
        table[0x2d] = 0x002d;
        // 0000 2E U+002E
        table[0x2e] = 0x002e;
        // 0000 2F U+002F
        table[0x2f] = 0x002f;
        // 0000 30 U+0030
        table[0x30] = 0x0030;
        // 0000 31 U+0031
        table[0x31] = 0x0031;
        // 0000 32 U+0032
        table[0x32] = 0x0032;
        // 0000 33 U+0033
        table[0x33] = 0x0033;
        // 0000 34 U+0034
        table[0x34] = 0x0034;
        // 0000 35 U+0035
        table[0x35] = 0x0035;
        // 0000 36 U+0036
        table[0x36] = 0x0036;
        // 0000 37 U+0037
        table[0x37] = 0x0037;
        // 0000 38 U+0038
        table[0x38] = 0x0038;
        // 0000 39 U+0039
        table[0x39] = 0x0039;
        // 0000 3A U+003A
        table[0x3a] = 0x003a;
        // 0000 3B U+003B
        table[0x3b] = 0x003b;
        // 0000 3C U+003C
        table[0x3c] = 0x003c;
        // 0000 3D U+003D
        table[0x3d] = 0x003d;
        // 0000 3E U+003E
        table[0x3e] = 0x003e;
        // 0000 3F U+003F
        table[0x3f] = 0x003f;
        // 0000 40 U+0040
        table[0x40] = 0x0040;
        // 0000 41 U+0041
        table[0x41] = 0x0041;
        // 0000 42 U+0042
        table[0x42] = 0x0042;
        // 0000 43 U+0043
        table[0x43] = 0x0043;
        // 0000 44 U+0044
        table[0x44] = 0x0044;
        // 0000 45 U+0045
        table[0x45] = 0x0045;
        // 0000 46 U+0046
        table[0x46] = 0x0046;
        // 0000 47 U+0047
        table[0x47] = 0x0047;
        // 0000 48 U+0048
        table[0x48] = 0x0048;
        // 0000 49 U+0049
        table[0x49] = 0x0049;
        // 0000 4A U+004A
        table[0x4a] = 0x004a;
        // 0000 4B U+004B
        table[0x4b] = 0x004b;
        // 0000 4C U+004C
        table[0x4c] = 0x004c;
        // 0000 4D U+004D
        table[0x4d] = 0x004d;
        // 0000 4E U+004E
        table[0x4e] = 0x004e;
        // 0000 4F U+004F
        table[0x4f] = 0x004f;
        // 0000 50 U+0050
        table[0x50] = 0x0050;
        // 0000 51 U+0051
        table[0x51] = 0x0051;
        // 0000 52 U+0052
        table[0x52] = 0x0052;
        // 0000 53 U+0053
        table[0x53] = 0x0053;
        // 0000 54 U+0054
        table[0x54] = 0x0054;
        // 0000 55 U+0055
        table[0x55] = 0x0055;
        // 0000 56 U+0056
        table[0x56] = 0x0056;
        // 0000 57 U+0057
        table[0x57] = 0x0057;
        // 0000 58 U+0058
        table[0x58] = 0x0058;
        // 0000 59 U+0059
        table[0x59] = 0x0059;
        // 0000 5A U+005A
        table[0x5a] = 0x005a;
        // 0000 5B U+005B
        table[0x5b] = 0x005b;
        // 0000 5C U+005C
        table[0x5c] = 0x005c;
        // 0000 5D U+005D
        table[0x5d] = 0x005d;
        // 0000 5E U+005E
        table[0x5e] = 0x005e;
        // 0000 5F U+005F
        table[0x5f] = 0x005f;
        // 0000 60 U+0060
        table[0x60] = 0x0060;
        // 0000 61 U+0061
        table[0x61] = 0x0061;
        // 0000 62 U+0062
        table[0x62] = 0x0062;
        // 0000 63 U+0063
        table[0x63] = 0x0063;
        // 0000 64 U+0064
        table[0x64] = 0x0064;
        // 0000 65 U+0065
        table[0x65] = 0x0065;
        // 0000 66 U+0066
        table[0x66] = 0x0066;
        // 0000 67 U+0067
        table[0x67] = 0x0067;
        // 0000 68 U+0068
        table[0x68] = 0x0068;
        // 0000 69 U+0069
        table[0x69] = 0x0069;
        // 0000 6A U+006A
        table[0x6a] = 0x006a;
        // 0000 6B U+006B
        table[0x6b] = 0x006b;
        // 0000 6C U+006C
        table[0x6c] = 0x006c;
        // 0000 6D U+006D
        table[0x6d] = 0x006d;
        // 0000 6E U+006E
        table[0x6e] = 0x006e;
        // 0000 6F U+006F
        table[0x6f] = 0x006f;
        // 0000 70 U+0070
        table[0x70] = 0x0070;
        // 0000 71 U+0071
        table[0x71] = 0x0071;
        // 0000 72 U+0072
        table[0x72] = 0x0072;
        // 0000 73 U+0073
        table[0x73] = 0x0073;
        // 0000 74 U+0074
        table[0x74] = 0x0074;
        // 0000 75 U+0075
        table[0x75] = 0x0075;
        // 0000 76 U+0076
        table[0x76] = 0x0076;
        // 0000 77 U+0077
        table[0x77] = 0x0077;
        // 0000 78 U+0078
        table[0x78] = 0x0078;
        // 0000 79 U+0079
        table[0x79] = 0x0079;
        // 0000 7A U+007A
        table[0x7a] = 0x007a;
        // 0000 7B U+007B
        table[0x7b] = 0x007b;
        // 0000 7C U+007C
        table[0x7c] = 0x007c;
        // 0000 7D U+007D
        table[0x7d] = 0x007d;
        // 0000 7E U+007E
        table[0x7e] = 0x007e;
        // 0000 7F U+007F
        table[0x7f] = 0x007f;
        // 0000 80 U+0410
        table[0x80] = 0x0410;
        // 0000 81 U+0411
        table[0x81] = 0x0411;
        // 0000 82 U+0412
        table[0x82] = 0x0412;
        // 0000 83 U+0413
        table[0x83] = 0x0413;
        // 0000 84 U+0414
        table[0x84] = 0x0414;
        // 0000 85 U+0415
        table[0x85] = 0x0415;
        // 0000 86 U+0416
        table[0x86] = 0x0416;
        // 0000 87 U+0417
        table[0x87] = 0x0417;
        // 0000 88 U+0418
        table[0x88] = 0x0418;
        // 0000 89 U+0419
        table[0x89] = 0x0419;
        // 0000 8A U+041A
        table[0x8a] = 0x041a;
        // 0000 8B U+041B
        table[0x8b] = 0x041b;
        // 0000 8C U+041C
        table[0x8c] = 0x041c;
        // 0000 8D U+041D
        table[0x8d] = 0x041d;
        // 0000 8E U+041E
        table[0x8e] = 0x041e;
        // 0000 8F U+041F
        table[0x8f] = 0x041f;
        // 0000 90 U+0420
        table[0x90] = 0x0420;
        // 0000 91 U+0421
        table[0x91] = 0x0421;
        // 0000 92 U+0422
        table[0x92] = 0x0422;
        // 0000 93 U+0423
        table[0x93] = 0x0423;
        // 0000 94 U+0424
        table[0x94] = 0x0424;
        // 0000 95 U+0425
        table[0x95] = 0x0425;
        // 0000 96 U+0426
        table[0x96] = 0x0426;
        // 0000 97 U+0427
        table[0x97] = 0x0427;
        // 0000 98 U+0428
        table[0x98] = 0x0428;
        // 0000 99 U+0429
        table[0x99] = 0x0429;
        // 0000 9A U+042A
        table[0x9a] = 0x042a;
        // 0000 9B U+042B
        table[0x9b] = 0x042b;
        // 0000 9C U+042C
        table[0x9c] = 0x042c;
        // 0000 9D U+042D
        table[0x9d] = 0x042d;
        // 0000 9E U+042E
        table[0x9e] = 0x042e;
        // 0000 9F U+042F
        table[0x9f] = 0x042f;
        // 0000 A0 U+0430
        table[0xa0] = 0x0430;
        // 0000 A1 U+0431
        table[0xa1] = 0x0431;
        // 0000 A2 U+0432
        table[0xa2] = 0x0432;
        // 0000 A3 U+0433
        table[0xa3] = 0x0433;
        // 0000 A4 U+0434
        table[0xa4] = 0x0434;
        // 0000 A5 U+0435
        table[0xa5] = 0x0435;
        // 0000 A6 U+0436
        table[0xa6] = 0x0436;
        // 0000 A7 U+0437
        table[0xa7] = 0x0437;
        // 0000 A8 U+0438
        table[0xa8] = 0x0438;
        // 0000 A9 U+0439
        table[0xa9] = 0x0439;
        // 0000 AA U+043A
        table[0xaa] = 0x043a;
        // 0000 AB U+043B
        table[0xab] = 0x043b;
        // 0000 AC U+043C
        table[0xac] = 0x043c;
        // 0000 AD U+043D
        table[0xad] = 0x043d;
        // 0000 AE U+043E
        table[0xae] = 0x043e;
        // 0000 AF U+043F
        table[0xaf] = 0x043f;
        // 0000 B0 U+2591
        table[0xb0] = 0x2591;
        // 0000 B1 U+2592
        table[0xb1] = 0x2592;
        // 0000 B2 U+2593
        table[0xb2] = 0x2593;
        // 0000 B3 U+2502
        table[0xb3] = 0x2502;
        // 0000 B4 U+2524
        table[0xb4] = 0x2524;
        // 0000 B5 U+2561
        table[0xb5] = 0x2561;
        // 0000 B6 U+2562
        table[0xb6] = 0x2562;
        // 0000 B7 U+2556
        table[0xb7] = 0x2556;
        // 0000 B8 U+2555
        table[0xb8] = 0x2555;
        // 0000 B9 U+2563
        table[0xb9] = 0x2563;
        // 0000 BA U+2551
        table[0xba] = 0x2551;
        // 0000 BB U+2557
        table[0xbb] = 0x2557;
        // 0000 BC U+255D
        table[0xbc] = 0x255d;
        // 0000 BD U+255C
        table[0xbd] = 0x255c;
        // 0000 BE U+255B
        table[0xbe] = 0x255b;
        // 0000 BF U+2510
        table[0xbf] = 0x2510;
        // 0000 C0 U+2514
        table[0xc0] = 0x2514;
        // 0000 C1 U+2534
        table[0xc1] = 0x2534;
        // 0000 C2 U+252C
        table[0xc2] = 0x252c;
        // 0000 C3 U+251C
        table[0xc3] = 0x251c;
        // 0000 C4 U+2500
        table[0xc4] = 0x2500;
        // 0000 C5 U+253C
        table[0xc5] = 0x253c;
        // 0000 C6 U+255E
        table[0xc6] = 0x255e;
        // 0000 C7 U+255F
        table[0xc7] = 0x255f;
        // 0000 C8 U+255A
        table[0xc8] = 0x255a;
        // 0000 C9 U+2554
        table[0xc9] = 0x2554;
        // 0000 CA U+2569
        table[0xca] = 0x2569;
        // 0000 CB U+2566
        table[0xcb] = 0x2566;
        // 0000 CC U+2560
        table[0xcc] = 0x2560;
        // 0000 CD U+2550
        table[0xcd] = 0x2550;
        // 0000 CE U+256C
        table[0xce] = 0x256c;
        // 0000 CF U+2567
        table[0xcf] = 0x2567;
        // 0000 D0 U+2568
        table[0xd0] = 0x2568;
        // 0000 D1 U+2564
        table[0xd1] = 0x2564;
        // 0000 D2 U+2565
        table[0xd2] = 0x2565;
        // 0000 D3 U+2559
        table[0xd3] = 0x2559;
        // 0000 D4 U+2558
        table[0xd4] = 0x2558;
        // 0000 D5 U+2552
        table[0xd5] = 0x2552;
        // 0000 D6 U+2553
        table[0xd6] = 0x2553;
        // 0000 D7 U+256B
        table[0xd7] = 0x256b;
        // 0000 D8 U+256A
        table[0xd8] = 0x256a;
        // 0000 D9 U+2518
        table[0xd9] = 0x2518;
        // 0000 DA U+250C
        table[0xda] = 0x250c;
        // 0000 DB U+2588
        table[0xdb] = 0x2588;
        // 0000 DC U+2584
        table[0xdc] = 0x2584;
        // 0000 DD U+258C
        table[0xdd] = 0x258c;
        // 0000 DE U+2590
        table[0xde] = 0x2590;
        // 0000 DF U+2580
        table[0xdf] = 0x2580;
        // 0000 E0 U+0440
        table[0xe0] = 0x0440;
        // 0000 E1 U+0441
        table[0xe1] = 0x0441;
        // 0000 E2 U+0442
        table[0xe2] = 0x0442;
        // 0000 E3 U+0443
        table[0xe3] = 0x0443;
        // 0000 E4 U+0444
        table[0xe4] = 0x0444;
        // 0000 E5 U+0445
        table[0xe5] = 0x0445;
        // 0000 E6 U+0446
        table[0xe6] = 0x0446;
        // 0000 E7 U+0447
        table[0xe7] = 0x0447;
        // 0000 E8 U+0448
        table[0xe8] = 0x0448;
        // 0000 E9 U+0449
        table[0xe9] = 0x0449;
        // 0000 EA U+044A
        table[0xea] = 0x044a;
        // 0000 EB U+044B
        table[0xeb] = 0x044b;
        // 0000 EC U+044C
        table[0xec] = 0x044c;
        // 0000 ED U+044D
        table[0xed] = 0x044d;
        // 0000 EE U+044E
        table[0xee] = 0x044e;
        // 0000 EF U+044F
        table[0xef] = 0x044f;
        // 0000 F0 U+0401
        table[0xf0] = 0x0401;
        // 0000 F1 U+0451
        table[0xf1] = 0x0451;
        // 0000 F2 U+0404
        table[0xf2] = 0x0404;
        // 0000 F3 U+0454
        table[0xf3] = 0x0454;
        // 0000 F4 U+0407
        table[0xf4] = 0x0407;
        // 0000 F5 U+0457
        table[0xf5] = 0x0457;
        // 0000 F6 U+040E
        table[0xf6] = 0x040e;
        // 0000 F7 U+045E
        table[0xf7] = 0x045e;
        // 0000 F8 U+00B0
        table[0xf8] = 0x00b0;
        // 0000 F9 U+2219
        table[0xf9] = 0x2219;
        // 0000 FA U+00B7
        table[0xfa] = 0x00b7;
        // 0000 FB U+221A
        table[0xfb] = 0x221a;
        // 0000 FC U+2116
        table[0xfc] = 0x2116;
        // 0000 FD U+00A4
        table[0xfd] = 0x00a4;
        // 0000 FE U+25A0
        table[0xfe] = 0x25a0;
        // 0000 FF U+00A0
        table[0xff] = 0x00a0;

        // Bytes 0x80 to 0xAF and 0xE0 to 0xEF decode to the chars U+0410 to U+044F in two runs.
        // Bytes 0xB0 to 0xDF in between decode to box and block chars, and 0xF0 to 0xFF decode to
        // the remaining letters and symbols.
        return table;
    }

    /**
     * Builds the Cp1251 decode table in byte order. It must invert the Cp1251 encode pair at every
     * index. Example: unicode_to_Cp1251_order[0xED] is U+2013 with byte 0x96, and
     * Cp1251_to_unicode[0x96] here is 0x2013.
     */
    private static char[] initialize_Cp1251_to_unicode() {
        // One slot per byte value. Unlike the other two encodings, one slot, 0x98, is filled with
        // U+FFFD rather than an ordinary char.
        char[] table = new char[256];

        // 0000 00 U+0000
        table[0x00] = 0x0000;
        // 0000 01 U+0001
        table[0x01] = 0x0001;
        // 0000 02 U+0002
        table[0x02] = 0x0002;
        // 0000 03 U+0003
        table[0x03] = 0x0003;
        // 0000 04 U+0004
        table[0x04] = 0x0004;
        // 0000 05 U+0005
        table[0x05] = 0x0005;
        // 0000 06 U+0006
        table[0x06] = 0x0006;
        // 0000 07 U+0007
        table[0x07] = 0x0007;
        // 0000 08 U+0008
        table[0x08] = 0x0008;
        // 0000 09 U+0009
        table[0x09] = 0x0009;
        // 0000 0A U+000A
        table[0x0a] = 0x000a;
        // 0000 0B U+000B
        table[0x0b] = 0x000b;
        // 0000 0C U+000C
        table[0x0c] = 0x000c;
        // 0000 0D U+000D
        table[0x0d] = 0x000d;
        // 0000 0E U+000E
        table[0x0e] = 0x000e;
        // 0000 0F U+000F
        table[0x0f] = 0x000f;
        // 0000 10 U+0010
        table[0x10] = 0x0010;
        // 0000 11 U+0011
        table[0x11] = 0x0011;
        // 0000 12 U+0012
        table[0x12] = 0x0012;
        // 0000 13 U+0013
        table[0x13] = 0x0013;
        // 0000 14 U+0014
        table[0x14] = 0x0014;
        // 0000 15 U+0015
        table[0x15] = 0x0015;
        // 0000 16 U+0016
        table[0x16] = 0x0016;
        // 0000 17 U+0017
        table[0x17] = 0x0017;
        // 0000 18 U+0018
        table[0x18] = 0x0018;
        // 0000 19 U+0019
        table[0x19] = 0x0019;
        // 0000 1A U+001A
        table[0x1a] = 0x001a;
        // 0000 1B U+001B
        table[0x1b] = 0x001b;
        // 0000 1C U+001C
        table[0x1c] = 0x001c;
        // 0000 1D U+001D
        table[0x1d] = 0x001d;
        // 0000 1E U+001E
        table[0x1e] = 0x001e;
        // 0000 1F U+001F
        table[0x1f] = 0x001f;
        // 0000 20 U+0020
        table[0x20] = 0x0020;
        // 0000 21 U+0021
        table[0x21] = 0x0021;
        // 0000 22 U+0022
        table[0x22] = 0x0022;
        // 0000 23 U+0023
        table[0x23] = 0x0023;
        // 0000 24 U+0024
        table[0x24] = 0x0024;
        // 0000 25 U+0025
        table[0x25] = 0x0025;
        // 0000 26 U+0026
        table[0x26] = 0x0026;
        // 0000 27 U+0027
        table[0x27] = 0x0027;
        // 0000 28 U+0028
        table[0x28] = 0x0028;
        // 0000 29 U+0029
        table[0x29] = 0x0029;
        // 0000 2A U+002A
        table[0x2a] = 0x002a;
        // 0000 2B U+002B
        table[0x2b] = 0x002b;
        // 0000 2C U+002C
        table[0x2c] = 0x002c;
        // 0000 2D U+002D
        table[0x2d] = 0x002d;
        // 0000 2E U+002E
        table[0x2e] = 0x002e;
        // 0000 2F U+002F
        table[0x2f] = 0x002f;
        // 0000 30 U+0030
        table[0x30] = 0x0030;
        // 0000 31 U+0031
        table[0x31] = 0x0031;
        // 0000 32 U+0032
        table[0x32] = 0x0032;
        // 0000 33 U+0033
        table[0x33] = 0x0033;
        // 0000 34 U+0034
        table[0x34] = 0x0034;
        // 0000 35 U+0035
        table[0x35] = 0x0035;
        // 0000 36 U+0036
        table[0x36] = 0x0036;
        // 0000 37 U+0037
        table[0x37] = 0x0037;
        // 0000 38 U+0038
        table[0x38] = 0x0038;
        // 0000 39 U+0039
        table[0x39] = 0x0039;
        // 0000 3A U+003A
        table[0x3a] = 0x003a;
        // 0000 3B U+003B
        table[0x3b] = 0x003b;
        // 0000 3C U+003C
        table[0x3c] = 0x003c;
        // 0000 3D U+003D
        table[0x3d] = 0x003d;
        // 0000 3E U+003E
        table[0x3e] = 0x003e;
        // 0000 3F U+003F
        table[0x3f] = 0x003f;
        // 0000 40 U+0040
        table[0x40] = 0x0040;
        // 0000 41 U+0041
        table[0x41] = 0x0041;
        // 0000 42 U+0042
        table[0x42] = 0x0042;
        // 0000 43 U+0043
        table[0x43] = 0x0043;
        // 0000 44 U+0044
        table[0x44] = 0x0044;
        // 0000 45 U+0045
        table[0x45] = 0x0045;
        // 0000 46 U+0046
        table[0x46] = 0x0046;
        // 0000 47 U+0047
        table[0x47] = 0x0047;
        // 0000 48 U+0048
        table[0x48] = 0x0048;
        // 0000 49 U+0049
        table[0x49] = 0x0049;
        // 0000 4A U+004A
        table[0x4a] = 0x004a;
        // 0000 4B U+004B
        table[0x4b] = 0x004b;
        // 0000 4C U+004C
        table[0x4c] = 0x004c;
        // 0000 4D U+004D
        table[0x4d] = 0x004d;
        // 0000 4E U+004E
        table[0x4e] = 0x004e;
        // 0000 4F U+004F
        table[0x4f] = 0x004f;
        // 0000 50 U+0050
        table[0x50] = 0x0050;
        // 0000 51 U+0051
        table[0x51] = 0x0051;
        // 0000 52 U+0052
        table[0x52] = 0x0052;
        // 0000 53 U+0053
        table[0x53] = 0x0053;
        // 0000 54 U+0054
        table[0x54] = 0x0054;
        // 0000 55 U+0055
        table[0x55] = 0x0055;
        // 0000 56 U+0056
        table[0x56] = 0x0056;
        // 0000 57 U+0057
        table[0x57] = 0x0057;
        // 0000 58 U+0058
        table[0x58] = 0x0058;
        // 0000 59 U+0059
        table[0x59] = 0x0059;
        // 0000 5A U+005A
        table[0x5a] = 0x005a;
        // 0000 5B U+005B
        table[0x5b] = 0x005b;
        // 0000 5C U+005C
        table[0x5c] = 0x005c;
        // 0000 5D U+005D
        table[0x5d] = 0x005d;
        // 0000 5E U+005E
        table[0x5e] = 0x005e;
        // 0000 5F U+005F
        table[0x5f] = 0x005f;
        // 0000 60 U+0060
        table[0x60] = 0x0060;
        // 0000 61 U+0061
        table[0x61] = 0x0061;
        // 0000 62 U+0062
        table[0x62] = 0x0062;
        // 0000 63 U+0063
        table[0x63] = 0x0063;
        // 0000 64 U+0064
        table[0x64] = 0x0064;
        // 0000 65 U+0065
        table[0x65] = 0x0065;
        // 0000 66 U+0066
        table[0x66] = 0x0066;
        // 0000 67 U+0067
        table[0x67] = 0x0067;
        // 0000 68 U+0068
        table[0x68] = 0x0068;
        // 0000 69 U+0069
        table[0x69] = 0x0069;
        // 0000 6A U+006A
        table[0x6a] = 0x006a;
        // 0000 6B U+006B
        table[0x6b] = 0x006b;
        // 0000 6C U+006C
        table[0x6c] = 0x006c;
        // 0000 6D U+006D
        table[0x6d] = 0x006d;
        // 0000 6E U+006E
        table[0x6e] = 0x006e;
        // 0000 6F U+006F
        table[0x6f] = 0x006f;
        // 0000 70 U+0070
        table[0x70] = 0x0070;
        // 0000 71 U+0071
        table[0x71] = 0x0071;
        // 0000 72 U+0072
        table[0x72] = 0x0072;
        // 0000 73 U+0073
        table[0x73] = 0x0073;
        // 0000 74 U+0074
        table[0x74] = 0x0074;
        // 0000 75 U+0075
        table[0x75] = 0x0075;
        // 0000 76 U+0076
        table[0x76] = 0x0076;
        // 0000 77 U+0077
        table[0x77] = 0x0077;
        // 0000 78 U+0078
        table[0x78] = 0x0078;
        // 0000 79 U+0079
        table[0x79] = 0x0079;
        // 0000 7A U+007A
        table[0x7a] = 0x007a;
        // 0000 7B U+007B
        table[0x7b] = 0x007b;
        // 0000 7C U+007C
        table[0x7c] = 0x007c;
        // 0000 7D U+007D
        table[0x7d] = 0x007d;
        // 0000 7E U+007E
        table[0x7e] = 0x007e;
        // 0000 7F U+007F
        table[0x7f] = 0x007f;
        // 0000 80 U+0402
        table[0x80] = 0x0402;
        // 0000 81 U+0403
        table[0x81] = 0x0403;
        // 0000 82 U+201A
        table[0x82] = 0x201a;
        // 0000 83 U+0453
        table[0x83] = 0x0453;
        // 0000 84 U+201E
        table[0x84] = 0x201e;
        // 0000 85 U+2026
        table[0x85] = 0x2026;
        // 0000 86 U+2020
        table[0x86] = 0x2020;
        // 0000 87 U+2021
        table[0x87] = 0x2021;
        // 0000 88 U+20AC
        table[0x88] = 0x20ac;
        // 0000 89 U+2030
        table[0x89] = 0x2030;
        // 0000 8A U+0409
        table[0x8a] = 0x0409;
        // 0000 8B U+2039
        table[0x8b] = 0x2039;
        // 0000 8C U+040A
        table[0x8c] = 0x040a;
        // 0000 8D U+040C
        table[0x8d] = 0x040c;
        // 0000 8E U+040B
        table[0x8e] = 0x040b;
        // 0000 8F U+040F
        table[0x8f] = 0x040f;
        // 0000 90 U+0452
        table[0x90] = 0x0452;
        // 0000 91 U+2018
        table[0x91] = 0x2018;
        // 0000 92 U+2019
        table[0x92] = 0x2019;
        // 0000 93 U+201C
        table[0x93] = 0x201c;
        // 0000 94 U+201D
        table[0x94] = 0x201d;
        // 0000 95 U+2022
        table[0x95] = 0x2022;
        // 0000 96 U+2013
        table[0x96] = 0x2013;
        // 0000 97 U+2014
        table[0x97] = 0x2014;
        // 0000 98 U+fffd
        table[0x98] = 0xfffd;
        // 0000 99 U+2122
        table[0x99] = 0x2122;
        // 0000 9A U+0459
        table[0x9a] = 0x0459;
        // 0000 9B U+203A
        table[0x9b] = 0x203a;
        // 0000 9C U+045A
        table[0x9c] = 0x045a;
        // 0000 9D U+045C
        table[0x9d] = 0x045c;
        // 0000 9E U+045B
        table[0x9e] = 0x045b;
        // 0000 9F U+045F
        table[0x9f] = 0x045f;
        // 0000 A0 U+00A0
        table[0xa0] = 0x00a0;
        // 0000 A1 U+040E
        table[0xa1] = 0x040e;
        // 0000 A2 U+045E
        table[0xa2] = 0x045e;
        // 0000 A3 U+0408
        table[0xa3] = 0x0408;
        // 0000 A4 U+00A4
        table[0xa4] = 0x00a4;
        // 0000 A5 U+0490
        table[0xa5] = 0x0490;
        // 0000 A6 U+00A6
        table[0xa6] = 0x00a6;
        // 0000 A7 U+00A7
        table[0xa7] = 0x00a7;
        // 0000 A8 U+0401
        table[0xa8] = 0x0401;
        // 0000 A9 U+00A9
        table[0xa9] = 0x00a9;
        // 0000 AA U+0404
        table[0xaa] = 0x0404;
        // 0000 AB U+00AB
        table[0xab] = 0x00ab;
        // 0000 AC U+00AC
        table[0xac] = 0x00ac;
        // 0000 AD U+00AD
        table[0xad] = 0x00ad;
        // 0000 AE U+00AE
        table[0xae] = 0x00ae;
        // 0000 AF U+0407
        table[0xaf] = 0x0407;
        // 0000 B0 U+00B0
        table[0xb0] = 0x00b0;
        // 0000 B1 U+00B1
        table[0xb1] = 0x00b1;
        // 0000 B2 U+0406
        table[0xb2] = 0x0406;
        // 0000 B3 U+0456
        table[0xb3] = 0x0456;
        // 0000 B4 U+0491
        table[0xb4] = 0x0491;
        // 0000 B5 U+00B5
        table[0xb5] = 0x00b5;
        // 0000 B6 U+00B6
        table[0xb6] = 0x00b6;
        // 0000 B7 U+00B7
        table[0xb7] = 0x00b7;
        // 0000 B8 U+0451
        table[0xb8] = 0x0451;
        // 0000 B9 U+2116
        table[0xb9] = 0x2116;
        // 0000 BA U+0454
        table[0xba] = 0x0454;
        // 0000 BB U+00BB
        table[0xbb] = 0x00bb;
        // 0000 BC U+0458
        table[0xbc] = 0x0458;
        // 0000 BD U+0405
        table[0xbd] = 0x0405;
        // 0000 BE U+0455
        table[0xbe] = 0x0455;
        // 0000 BF U+0457
        table[0xbf] = 0x0457;
        // 0000 C0 U+0410
        table[0xc0] = 0x0410;
        // 0000 C1 U+0411
        table[0xc1] = 0x0411;
        // 0000 C2 U+0412
        table[0xc2] = 0x0412;
        // 0000 C3 U+0413
        table[0xc3] = 0x0413;
        // 0000 C4 U+0414
        table[0xc4] = 0x0414;
        // 0000 C5 U+0415
        table[0xc5] = 0x0415;
        // 0000 C6 U+0416
        table[0xc6] = 0x0416;
        // 0000 C7 U+0417
        table[0xc7] = 0x0417;
        // 0000 C8 U+0418
        table[0xc8] = 0x0418;
        // 0000 C9 U+0419
        table[0xc9] = 0x0419;
        // 0000 CA U+041A
        table[0xca] = 0x041a;
        // 0000 CB U+041B
        table[0xcb] = 0x041b;
        // 0000 CC U+041C
        table[0xcc] = 0x041c;
        // 0000 CD U+041D
        table[0xcd] = 0x041d;
        // 0000 CE U+041E
        table[0xce] = 0x041e;
        // 0000 CF U+041F
        table[0xcf] = 0x041f;
        // 0000 D0 U+0420
        table[0xd0] = 0x0420;
        // 0000 D1 U+0421
        table[0xd1] = 0x0421;
        // 0000 D2 U+0422
        table[0xd2] = 0x0422;
        // 0000 D3 U+0423
        table[0xd3] = 0x0423;
        // 0000 D4 U+0424
        table[0xd4] = 0x0424;
        // 0000 D5 U+0425
        table[0xd5] = 0x0425;
        // 0000 D6 U+0426
        table[0xd6] = 0x0426;
        // 0000 D7 U+0427
        table[0xd7] = 0x0427;
        // 0000 D8 U+0428
        table[0xd8] = 0x0428;
        // 0000 D9 U+0429
        table[0xd9] = 0x0429;
        // 0000 DA U+042A
        table[0xda] = 0x042a;
        // 0000 DB U+042B
        table[0xdb] = 0x042b;
        // 0000 DC U+042C
        table[0xdc] = 0x042c;
        // 0000 DD U+042D
        table[0xdd] = 0x042d;
        // 0000 DE U+042E
        table[0xde] = 0x042e;
        // 0000 DF U+042F
        table[0xdf] = 0x042f;
        // 0000 E0 U+0430
        table[0xe0] = 0x0430;
        // 0000 E1 U+0431
        table[0xe1] = 0x0431;
        // 0000 E2 U+0432
        table[0xe2] = 0x0432;
        // 0000 E3 U+0433
        table[0xe3] = 0x0433;
        // 0000 E4 U+0434
        table[0xe4] = 0x0434;
        // 0000 E5 U+0435
        table[0xe5] = 0x0435;
        // 0000 E6 U+0436
        table[0xe6] = 0x0436;
        // 0000 E7 U+0437
        table[0xe7] = 0x0437;
        // 0000 E8 U+0438
        table[0xe8] = 0x0438;
        // 0000 E9 U+0439
        table[0xe9] = 0x0439;
        // 0000 EA U+043A
        table[0xea] = 0x043a;
        // 0000 EB U+043B
        table[0xeb] = 0x043b;
        // 0000 EC U+043C
        table[0xec] = 0x043c;
        // 0000 ED U+043D
        table[0xed] = 0x043d;
        // 0000 EE U+043E
        table[0xee] = 0x043e;
        // 0000 EF U+043F
        table[0xef] = 0x043f;
        // 0000 F0 U+0440
        table[0xf0] = 0x0440;
        // 0000 F1 U+0441
        table[0xf1] = 0x0441;
        // 0000 F2 U+0442
        table[0xf2] = 0x0442;
        // 0000 F3 U+0443
        table[0xf3] = 0x0443;
        // 0000 F4 U+0444
        table[0xf4] = 0x0444;
        // 0000 F5 U+0445
        table[0xf5] = 0x0445;
        // 0000 F6 U+0446
        table[0xf6] = 0x0446;
        // 0000 F7 U+0447
        table[0xf7] = 0x0447;
        // 0000 F8 U+0448
        table[0xf8] = 0x0448;
        // 0000 F9 U+0449
        table[0xf9] = 0x0449;
        // 0000 FA U+044A
        table[0xfa] = 0x044a;
        // 0000 FB U+044B
        table[0xfb] = 0x044b;
        // 0000 FC U+044C
        table[0xfc] = 0x044c;
        // 0000 FD U+044D
        table[0xfd] = 0x044d;
        // 0000 FE U+044E
        table[0xfe] = 0x044e;
        // 0000 FF U+044F
        table[0xff] = 0x044f;

        // Bytes 0xC0 to 0xFF decode to U+0410 to U+044F in one run, in the same order, so within
        // that range the char is the byte plus 0x0350. For 0xC0, 0xC0 + 0x0350 = 0x0410. Outside
        // that run there is no such offset.
        return table;
    }

    /**
     * Builds the KOI8_R decode table in byte order. It must invert the KOI8_R encode pair at every
     * index. Example: unicode_to_KOI8_R_order[0xC5] is U+044E with byte 0xC0, and
     * KOI8_R_to_unicode[0xC0] here is 0x044E.
     */
    private static char[] initialize_KOI8_R_to_unicode() {
        // One slot per byte value, all of them assigned below.
        char[] table = new char[256];

        // 0000 00 U+0000
        table[0x00] = 0x0000;
        // 0000 01 U+0001
        table[0x01] = 0x0001;
        // 0000 02 U+0002
        table[0x02] = 0x0002;
        // 0000 03 U+0003
        table[0x03] = 0x0003;
        // 0000 04 U+0004
        table[0x04] = 0x0004;
        // 0000 05 U+0005
        table[0x05] = 0x0005;
        // 0000 06 U+0006
        table[0x06] = 0x0006;
        // 0000 07 U+0007
        table[0x07] = 0x0007;
        // 0000 08 U+0008
        table[0x08] = 0x0008;
        // 0000 09 U+0009
        table[0x09] = 0x0009;
        // 0000 0A U+000A
        table[0x0a] = 0x000a;
        // 0000 0B U+000B
        table[0x0b] = 0x000b;
        // 0000 0C U+000C
        table[0x0c] = 0x000c;
        // 0000 0D U+000D
        table[0x0d] = 0x000d;
        // 0000 0E U+000E
        table[0x0e] = 0x000e;
        // 0000 0F U+000F
        table[0x0f] = 0x000f;
        // 0000 10 U+0010
        table[0x10] = 0x0010;
        // 0000 11 U+0011
        table[0x11] = 0x0011;
        // 0000 12 U+0012
        table[0x12] = 0x0012;
        // 0000 13 U+0013
        table[0x13] = 0x0013;
        // 0000 14 U+0014
        table[0x14] = 0x0014;
        // 0000 15 U+0015
        table[0x15] = 0x0015;
        // 0000 16 U+0016
        table[0x16] = 0x0016;
        // 0000 17 U+0017
        table[0x17] = 0x0017;
        // 0000 18 U+0018
        table[0x18] = 0x0018;
        // 0000 19 U+0019
        table[0x19] = 0x0019;
        // 0000 1A U+001A
        table[0x1a] = 0x001a;
        // 0000 1B U+001B
        table[0x1b] = 0x001b;
        // 0000 1C U+001C
        table[0x1c] = 0x001c;
        // 0000 1D U+001D
        table[0x1d] = 0x001d;
        // 0000 1E U+001E
        table[0x1e] = 0x001e;
        // 0000 1F U+001F
        table[0x1f] = 0x001f;
        // 0000 20 U+0020
        table[0x20] = 0x0020;
        // 0000 21 U+0021
        table[0x21] = 0x0021;
        // 0000 22 U+0022
        table[0x22] = 0x0022;
        // 0000 23 U+0023
        table[0x23] = 0x0023;
        // 0000 24 U+0024
        table[0x24] = 0x0024;
        // 0000 25 U+0025
        table[0x25] = 0x0025;
        // 0000 26 U+0026
        table[0x26] = 0x0026;
        // 0000 27 U+0027
        table[0x27] = 0x0027;
        // 0000 28 U+0028
        table[0x28] = 0x0028;
        // 0000 29 U+0029
        table[0x29] = 0x0029;
        // 0000 2A U+002A
        table[0x2a] = 0x002a;
        // 0000 2B U+002B
        table[0x2b] = 0x002b;
        // 0000 2C U+002C
        table[0x2c] = 0x002c;
        // 0000 2D U+002D
        table[0x2d] = 0x002d;
        // 0000 2E U+002E
        table[0x2e] = 0x002e;
        // 0000 2F U+002F
        table[0x2f] = 0x002f;
        // 0000 30 U+0030
        table[0x30] = 0x0030;
        // 0000 31 U+0031
        table[0x31] = 0x0031;
        // 0000 32 U+0032
        table[0x32] = 0x0032;
        // 0000 33 U+0033
        table[0x33] = 0x0033;
        // 0000 34 U+0034
        table[0x34] = 0x0034;
        // 0000 35 U+0035
        table[0x35] = 0x0035;
        // 0000 36 U+0036
        table[0x36] = 0x0036;
        // 0000 37 U+0037
        table[0x37] = 0x0037;
        // 0000 38 U+0038
        table[0x38] = 0x0038;
        // 0000 39 U+0039
        table[0x39] = 0x0039;
        // 0000 3A U+003A
        table[0x3a] = 0x003a;
        // 0000 3B U+003B
        table[0x3b] = 0x003b;
        // 0000 3C U+003C
        table[0x3c] = 0x003c;
        // 0000 3D U+003D
        table[0x3d] = 0x003d;
        // 0000 3E U+003E
        table[0x3e] = 0x003e;
        // 0000 3F U+003F
        table[0x3f] = 0x003f;
        // 0000 40 U+0040
        table[0x40] = 0x0040;
        // 0000 41 U+0041
        table[0x41] = 0x0041;
        // 0000 42 U+0042
        table[0x42] = 0x0042;
        // 0000 43 U+0043
        table[0x43] = 0x0043;
        // 0000 44 U+0044
        table[0x44] = 0x0044;
        // 0000 45 U+0045
        table[0x45] = 0x0045;
        // 0000 46 U+0046
        table[0x46] = 0x0046;
        // 0000 47 U+0047
        table[0x47] = 0x0047;
        // 0000 48 U+0048
        table[0x48] = 0x0048;
        // 0000 49 U+0049
        table[0x49] = 0x0049;
        // 0000 4A U+004A
        table[0x4a] = 0x004a;
        // 0000 4B U+004B
        table[0x4b] = 0x004b;
        // 0000 4C U+004C
        table[0x4c] = 0x004c;
        // 0000 4D U+004D
        table[0x4d] = 0x004d;
        // 0000 4E U+004E
        table[0x4e] = 0x004e;
        // 0000 4F U+004F
        table[0x4f] = 0x004f;
        // 0000 50 U+0050
        table[0x50] = 0x0050;
        // 0000 51 U+0051
        table[0x51] = 0x0051;
        // 0000 52 U+0052
        table[0x52] = 0x0052;
        // 0000 53 U+0053
        table[0x53] = 0x0053;
        // 0000 54 U+0054
        table[0x54] = 0x0054;
        // 0000 55 U+0055
        table[0x55] = 0x0055;
        // 0000 56 U+0056
        table[0x56] = 0x0056;
        // 0000 57 U+0057
        table[0x57] = 0x0057;
        // 0000 58 U+0058
        table[0x58] = 0x0058;
        // 0000 59 U+0059
        table[0x59] = 0x0059;
        // 0000 5A U+005A
        table[0x5a] = 0x005a;
        // 0000 5B U+005B
        table[0x5b] = 0x005b;
        // 0000 5C U+005C
        table[0x5c] = 0x005c;
        // 0000 5D U+005D
        table[0x5d] = 0x005d;
        // 0000 5E U+005E
        table[0x5e] = 0x005e;
        // 0000 5F U+005F
        table[0x5f] = 0x005f;
        // 0000 60 U+0060
        table[0x60] = 0x0060;
        // 0000 61 U+0061
        table[0x61] = 0x0061;
        // 0000 62 U+0062
        table[0x62] = 0x0062;
        // 0000 63 U+0063
        table[0x63] = 0x0063;
        // 0000 64 U+0064
        table[0x64] = 0x0064;
        // 0000 65 U+0065
        table[0x65] = 0x0065;
        // 0000 66 U+0066
        table[0x66] = 0x0066;
        // 0000 67 U+0067
        table[0x67] = 0x0067;
        // 0000 68 U+0068
        table[0x68] = 0x0068;
        // 0000 69 U+0069
        table[0x69] = 0x0069;
        // 0000 6A U+006A
        table[0x6a] = 0x006a;
        // 0000 6B U+006B
        table[0x6b] = 0x006b;
        // 0000 6C U+006C
        table[0x6c] = 0x006c;
        // 0000 6D U+006D
        table[0x6d] = 0x006d;
        // 0000 6E U+006E
        table[0x6e] = 0x006e;
        // 0000 6F U+006F
        table[0x6f] = 0x006f;
        // 0000 70 U+0070
        table[0x70] = 0x0070;
        // 0000 71 U+0071
        table[0x71] = 0x0071;
        // 0000 72 U+0072
        table[0x72] = 0x0072;
        // 0000 73 U+0073
        table[0x73] = 0x0073;
        // 0000 74 U+0074
        table[0x74] = 0x0074;
        // 0000 75 U+0075
        table[0x75] = 0x0075;
        // 0000 76 U+0076
        table[0x76] = 0x0076;
        // 0000 77 U+0077
        table[0x77] = 0x0077;
        // 0000 78 U+0078
        table[0x78] = 0x0078;
        // 0000 79 U+0079
        table[0x79] = 0x0079;
        // 0000 7A U+007A
        table[0x7a] = 0x007a;
        // 0000 7B U+007B
        table[0x7b] = 0x007b;
        // 0000 7C U+007C
        table[0x7c] = 0x007c;
        // 0000 7D U+007D
        table[0x7d] = 0x007d;
        // 0000 7E U+007E
        table[0x7e] = 0x007e;
        // 0000 7F U+007F
        table[0x7f] = 0x007f;
        // 0000 80 U+2500
        table[0x80] = 0x2500;
        // 0000 81 U+2502
        table[0x81] = 0x2502;
        // 0000 82 U+250C
        table[0x82] = 0x250c;
        // 0000 83 U+2510
        table[0x83] = 0x2510;
        // 0000 84 U+2514
        table[0x84] = 0x2514;
        // 0000 85 U+2518
        table[0x85] = 0x2518;
        // 0000 86 U+251C
        table[0x86] = 0x251c;
        // 0000 87 U+2524
        table[0x87] = 0x2524;
        // 0000 88 U+252C
        table[0x88] = 0x252c;
        // 0000 89 U+2534
        table[0x89] = 0x2534;
        // 0000 8A U+253C
        table[0x8a] = 0x253c;
        // 0000 8B U+2580
        table[0x8b] = 0x2580;
        // 0000 8C U+2584
        table[0x8c] = 0x2584;
        // 0000 8D U+2588
        table[0x8d] = 0x2588;
        // 0000 8E U+258C
        table[0x8e] = 0x258c;
        // 0000 8F U+2590
        table[0x8f] = 0x2590;
        // 0000 90 U+2591
        table[0x90] = 0x2591;
        // 0000 91 U+2592
        table[0x91] = 0x2592;
        // 0000 92 U+2593
        table[0x92] = 0x2593;
        // 0000 93 U+2320
        table[0x93] = 0x2320;
        // 0000 94 U+25A0
        table[0x94] = 0x25a0;
        // 0000 95 U+2219
        table[0x95] = 0x2219;
        // 0000 96 U+221A
        table[0x96] = 0x221a;
        // 0000 97 U+2248
        table[0x97] = 0x2248;
        // 0000 98 U+2264
        table[0x98] = 0x2264;
        // 0000 99 U+2265
        table[0x99] = 0x2265;
        // 0000 9A U+00A0
        table[0x9a] = 0x00a0;
        // 0000 9B U+2321
        table[0x9b] = 0x2321;
        // 0000 9C U+00B0
        table[0x9c] = 0x00b0;
        // 0000 9D U+00B2
        table[0x9d] = 0x00b2;
        // 0000 9E U+00B7
        table[0x9e] = 0x00b7;
        // 0000 9F U+00F7
        table[0x9f] = 0x00f7;
        // 0000 A0 U+2550
        table[0xa0] = 0x2550;
        // 0000 A1 U+2551
        table[0xa1] = 0x2551;
        // 0000 A2 U+2552
        table[0xa2] = 0x2552;
        // 0000 A3 U+0451
        table[0xa3] = 0x0451;
        // 0000 A4 U+2553
        table[0xa4] = 0x2553;
        // 0000 A5 U+2554
        table[0xa5] = 0x2554;
        // 0000 A6 U+2555
        table[0xa6] = 0x2555;
        // 0000 A7 U+2556
        table[0xa7] = 0x2556;
        // 0000 A8 U+2557
        table[0xa8] = 0x2557;
        // 0000 A9 U+2558
        table[0xa9] = 0x2558;
        // 0000 AA U+2559
        table[0xaa] = 0x2559;
        // 0000 AB U+255A
        table[0xab] = 0x255a;
        // 0000 AC U+255B
        table[0xac] = 0x255b;
        // 0000 AD U+255C
        table[0xad] = 0x255c;
        // 0000 AE U+255D
        table[0xae] = 0x255d;
        // 0000 AF U+255E
        table[0xaf] = 0x255e;
        // 0000 B0 U+255F
        table[0xb0] = 0x255f;
        // 0000 B1 U+2560
        table[0xb1] = 0x2560;
        // 0000 B2 U+2561
        table[0xb2] = 0x2561;
        // 0000 B3 U+0401
        table[0xb3] = 0x0401;
        // 0000 B4 U+2562
        table[0xb4] = 0x2562;
        // 0000 B5 U+2563
        table[0xb5] = 0x2563;
        // 0000 B6 U+2564
        table[0xb6] = 0x2564;
        // 0000 B7 U+2565
        table[0xb7] = 0x2565;
        // 0000 B8 U+2566
        table[0xb8] = 0x2566;
        // 0000 B9 U+2567
        table[0xb9] = 0x2567;
        // 0000 BA U+2568
        table[0xba] = 0x2568;
        // 0000 BB U+2569
        table[0xbb] = 0x2569;
        // 0000 BC U+256A
        table[0xbc] = 0x256a;
        // 0000 BD U+256B
        table[0xbd] = 0x256b;
        // 0000 BE U+256C
        table[0xbe] = 0x256c;
        // 0000 BF U+00A9
        table[0xbf] = 0x00a9;
        // 0000 C0 U+044E
        table[0xc0] = 0x044e;
        // 0000 C1 U+0430
        table[0xc1] = 0x0430;
        // 0000 C2 U+0431
        table[0xc2] = 0x0431;
        // 0000 C3 U+0446
        table[0xc3] = 0x0446;
        // 0000 C4 U+0434
        table[0xc4] = 0x0434;
        // 0000 C5 U+0435
        table[0xc5] = 0x0435;
        // 0000 C6 U+0444
        table[0xc6] = 0x0444;
        // 0000 C7 U+0433
        table[0xc7] = 0x0433;
        // 0000 C8 U+0445
        table[0xc8] = 0x0445;
        // 0000 C9 U+0438
        table[0xc9] = 0x0438;
        // 0000 CA U+0439
        table[0xca] = 0x0439;
        // 0000 CB U+043A
        table[0xcb] = 0x043a;
        // 0000 CC U+043B
        table[0xcc] = 0x043b;
        // 0000 CD U+043C
        table[0xcd] = 0x043c;
        // 0000 CE U+043D
        table[0xce] = 0x043d;
        // 0000 CF U+043E
        table[0xcf] = 0x043e;
        // 0000 D0 U+043F
        table[0xd0] = 0x043f;
        // 0000 D1 U+044F
        table[0xd1] = 0x044f;
        // 0000 D2 U+0440
        table[0xd2] = 0x0440;
        // 0000 D3 U+0441
        table[0xd3] = 0x0441;
        // 0000 D4 U+0442
        table[0xd4] = 0x0442;
        // 0000 D5 U+0443
        table[0xd5] = 0x0443;
        // 0000 D6 U+0436
        table[0xd6] = 0x0436;
        // 0000 D7 U+0432
        table[0xd7] = 0x0432;
        // 0000 D8 U+044C
        table[0xd8] = 0x044c;
        // 0000 D9 U+044B
        table[0xd9] = 0x044b;
        // 0000 DA U+0437
        table[0xda] = 0x0437;
        // 0000 DB U+0448
        table[0xdb] = 0x0448;
        // 0000 DC U+044D
        table[0xdc] = 0x044d;
        // 0000 DD U+0449
        table[0xdd] = 0x0449;
        // 0000 DE U+0447
        table[0xde] = 0x0447;
        // 0000 DF U+044A
        table[0xdf] = 0x044a;
        // 0000 E0 U+042E
        table[0xe0] = 0x042e;
        // 0000 E1 U+0410
        table[0xe1] = 0x0410;
        // 0000 E2 U+0411
        table[0xe2] = 0x0411;
        // 0000 E3 U+0426
        table[0xe3] = 0x0426;
        // 0000 E4 U+0414
        table[0xe4] = 0x0414;
        // 0000 E5 U+0415
        table[0xe5] = 0x0415;
        // 0000 E6 U+0424
        table[0xe6] = 0x0424;
        // 0000 E7 U+0413
        table[0xe7] = 0x0413;
        // 0000 E8 U+0425
        table[0xe8] = 0x0425;
        // 0000 E9 U+0418
        table[0xe9] = 0x0418;
        // 0000 EA U+0419
        table[0xea] = 0x0419;
        // 0000 EB U+041A
        table[0xeb] = 0x041a;
        // 0000 EC U+041B
        table[0xec] = 0x041b;
        // 0000 ED U+041C
        table[0xed] = 0x041c;
        // 0000 EE U+041D
        table[0xee] = 0x041d;
        // 0000 EF U+041E
        table[0xef] = 0x041e;
        // 0000 F0 U+041F
        table[0xf0] = 0x041f;
        // 0000 F1 U+042F
        table[0xf1] = 0x042f;
        // 0000 F2 U+0420
        table[0xf2] = 0x0420;
        // 0000 F3 U+0421
        table[0xf3] = 0x0421;
        // 0000 F4 U+0422
        table[0xf4] = 0x0422;
        // 0000 F5 U+0423
        table[0xf5] = 0x0423;
        // 0000 F6 U+0416
        table[0xf6] = 0x0416;
        // 0000 F7 U+0412
        table[0xf7] = 0x0412;
        // 0000 F8 U+042C
        table[0xf8] = 0x042c;
        // 0000 F9 U+042B
        table[0xf9] = 0x042b;
        // 0000 FA U+0417
        table[0xfa] = 0x0417;
        // 0000 FB U+0428
        table[0xfb] = 0x0428;
        // 0000 FC U+042D
        table[0xfc] = 0x042d;
        // 0000 FD U+0429
        table[0xfd] = 0x0429;
        // 0000 FE U+0427
        table[0xfe] = 0x0427;
        // 0000 FF U+042A
        table[0xff] = 0x042a;

        // Bytes 0x80 to 0xBF decode to box, block and math chars, apart from 0xA3 and 0xB3, which
        // decode to U+0451 and U+0401. 0xC0 to 0xFF decode to the lowercase and then the uppercase
        // letters, neither in alphabetical order.
        return table;
    }

    static {
        // Each builder is independent and reads no other field, so these calls can run in any
        // order. Each static final must still be assigned exactly once here. The JVM runs this
        // block once during class initialization, and that initialization completes before any
        // thread can read one of these fields.
        unicode_to_Cp866 = initialize_unicode_to_cp866();
        // Pairs with unicode_to_Cp1251_order. The two must always be rebuilt from matching
        // entries.
        unicode_to_Cp1251 = initialize_unicode_to_cp1251();
        // Pairs with unicode_to_KOI8_R_order at the same indexes.
        unicode_to_KOI8_R = initialize_unicode_to_KOI8_R();
        // Sorted companion of unicode_to_Cp866. A search finds a char's index here, then reads the
        // byte there.
        unicode_to_Cp866_order = initialize_unicode_to_Cp866_order();
        // Sorted companion of unicode_to_Cp1251, ending at U+FFFD.
        unicode_to_Cp1251_order = initialize_unicode_to_Cp1251_order();
        // Sorted companion of unicode_to_KOI8_R.
        unicode_to_KOI8_R_order = initialize_unicode_to_KOI8_R_order();
        // Decode side for Cp866, the inverse of the encode pair built above.
        Cp866_to_unicode = initialize_Cp866_to_unicode();
        // Decode side for Cp1251. Byte 0x98 decodes to U+FFFD and encodes back to 0x98.
        Cp1251_to_unicode = initialize_Cp1251_to_unicode();
        // Decode side for KOI8_R. Once this line runs, all nine tables are set and none is
        // reassigned.
        KOI8_R_to_unicode = initialize_KOI8_R_to_unicode();
    }
}
