#!/usr/bin/env python3
"""Resource step of the Maven build (generate-sources).

Unpacks the AAR dependencies that maven-dependency-plugin copied to target/aars (their classes go to
target/classes, their res/ to aapt), compiles every res/ in one Debian aapt call against
framework-res.apk into target/resources.ap_ with an R class for each library package, and writes the
test_config.properties through which Robolectric finds the compiled resources.

aapt v1 insists that type 0x01 is attr, while the committed R classes have anim at 0x01 and attr at
0x04; public.xml pins attr at 0x01 and anim at 0x04, and this script swaps the two type ids afterwards
in resources.arsc, in every compiled XML file and in the generated library R classes.
"""
import glob
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SWAP = {0x7f01: 0x7f04, 0x7f04: 0x7f01}
REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference/attribute


def swap_id(value):
    return (SWAP[value >> 16] << 16) | (value & 0xffff) if value >> 16 in SWAP else value


def swap_word(data, at):
    struct.pack_into("<I", data, at, swap_id(struct.unpack_from("<I", data, at)[0]))


def swap_value(data, at):
    """Swaps a Res_value (size, res0, dataType, data) that refers to a resource."""
    if data[at + 3] in REFERENCE_TYPES:
        swap_word(data, at + 4)


def swap_type_byte(data, at):
    data[at] = {1: 4, 4: 1}.get(data[at], data[at])


def swap_package(data, start):
    header_size, size = struct.unpack_from("<HI", data, start + 2)
    type_strings = start + struct.unpack_from("<I", data, start + 268)[0]
    offsets = type_strings + struct.unpack_from("<H", data, type_strings + 2)[0]
    first, fourth = struct.unpack_from("<I", data, offsets)[0], struct.unpack_from("<I", data, offsets + 12)[0]
    struct.pack_into("<I", data, offsets, fourth)
    struct.pack_into("<I", data, offsets + 12, first)
    pos = start + header_size
    while pos < start + size:
        kind, chunk_header, chunk_size = struct.unpack_from("<HHI", data, pos)
        if kind == 0x0202:  # type spec
            swap_type_byte(data, pos + 8)
        elif kind == 0x0201:  # type
            swap_type_byte(data, pos + 8)
            count, entries_start = struct.unpack_from("<II", data, pos + 12)
            for i in range(count):
                offset = struct.unpack_from("<I", data, pos + chunk_header + 4 * i)[0]
                if offset == 0xffffffff:
                    continue
                entry = pos + entries_start + offset
                entry_size, flags = struct.unpack_from("<HH", data, entry)
                if flags & 0x0001:  # a bag: parent, count, then (name, value) pairs
                    swap_word(data, entry + 8)
                    for j in range(struct.unpack_from("<I", data, entry + 12)[0]):
                        item = entry + entry_size + 12 * j
                        swap_word(data, item)
                        swap_value(data, item + 4)
                else:
                    swap_value(data, entry + entry_size)
        pos += chunk_size


def swap_arsc(blob):
    data = bytearray(blob)
    pos = struct.unpack_from("<H", data, 2)[0]
    while pos < len(data):
        kind, _, size = struct.unpack_from("<HHI", data, pos)
        if kind == 0x0200:
            swap_package(data, pos)
        pos += size
    return bytes(data)


def swap_xml(blob):
    data = bytearray(blob)
    pos = struct.unpack_from("<H", data, 2)[0]
    while pos < len(data):
        kind, header_size, size = struct.unpack_from("<HHI", data, pos)
        if kind == 0x0180:  # resource map: one attr id per attribute name
            for at in range(pos + header_size, pos + size, 4):
                swap_word(data, at)
        elif kind == 0x0102:  # start element
            ext = pos + header_size
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", data, ext + 8)
            for i in range(attr_count):
                swap_value(data, ext + attr_start + attr_size * i + 12)
        pos += size
    return bytes(data)


def main(basedir):
    target = os.path.join(basedir, "target")
    unpacked = os.path.join(target, "aar")
    classes = os.path.join(target, "classes")
    gen = os.path.join(target, "generated-sources", "r")
    for folder in (unpacked, gen):
        shutil.rmtree(folder, ignore_errors=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(unpacked, name)
        with zipfile.ZipFile(aar) as archive:
            archive.extractall(dest)
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as archive:
                    archive.extractall(classes, [n for n in archive.namelist() if not n.startswith("META-INF")])
        with open(os.path.join(dest, "AndroidManifest.xml")) as manifest:
            packages.append(re.search(r'package="([^"]+)"', manifest.read()).group(1))
        # support-compat 28 redefines androidx.core's attributes; its classes are all Parse needs.
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res) and not name.startswith("support-compat"):
            for values in glob.glob(os.path.join(res, "values*", "*.xml")):
                with open(values, encoding="utf-8") as f:
                    text = f.read()
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                if fixed != text:
                    with open(values, "w", encoding="utf-8") as f:
                        f.write(fixed)
            res_dirs.append(res)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(basedir, "src/main/AndroidManifest.xml"),
               "-S", os.path.join(basedir, "src/main/res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(sorted(set(packages))), "-F", apk]
    subprocess.run(command, check=True, stdout=subprocess.DEVNULL)
    # The committed R classes are the ones that compile.
    for committed in ("org/lanlatra/sgs_posts/R.java", "androidx/cardview/R.java"):
        os.remove(os.path.join(gen, committed))
    for java in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        with open(java) as f:
            text = f.read()
        with open(java, "w") as f:
            f.write(re.sub(r"0x7f0([14])", lambda m: "0x7f0" + ("4" if m.group(1) == "1" else "1"), text))
    swapped = apk + ".swapped"
    with zipfile.ZipFile(apk) as source, zipfile.ZipFile(swapped, "w") as out:
        for info in source.infolist():
            blob = source.read(info)
            if info.filename == "resources.arsc":
                out.writestr(info.filename, swap_arsc(blob), zipfile.ZIP_STORED)
                continue
            if info.filename.endswith(".xml") and blob[:4] == b"\x03\x00\x08\x00":
                blob = swap_xml(blob)
            out.writestr(info, blob)
    os.replace(swapped, apk)
    assets = os.path.join(target, "assets")
    os.makedirs(assets, exist_ok=True)
    config = os.path.join(target, "test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n"
                "android_custom_package=org.lanlatra.sgs_posts\n"
                % (os.path.join(basedir, "src/main/AndroidManifest.xml"), assets, apk))


if __name__ == "__main__":
    main(os.path.abspath(sys.argv[1]))
