#!/usr/bin/env python3
"""Copies each library's res/ into OUT/<name>/res, rewritten so that Debian's aapt (the old aapt, API 29 framework)
accepts resources written for aapt2:
  <id name=x/> -> <item type="id" .../>; <macro> dropped and @macro/x replaced by its value;
  <attr name="android:x" format=..> in a styleable loses its format (and duplicates go);
  -v30 and newer folders dropped; framework attrs and resources not public in API 29 dropped from styles and XML,
  and in a styleable android:x becomes a local attr android_x (declared once) so that R.styleable.*_android_x stays;
  <dimen>30%</dimen> -> fraction item; <dimen>0.12</dimen> -> float item; "@id/ -> "@+id/ outside values.
Usage: aapt1-compat.py FRAMEWORK_APK OUT AAR_DIR...   (prints the res dirs it wrote, one a line)"""
import os, re, subprocess, sys, shutil
import xml.etree.ElementTree as ET

fw_apk, out = sys.argv[1], sys.argv[2]
public = set()
for line in subprocess.run(["aapt", "dump", "resources", fw_apk], capture_output=True, text=True).stdout.splitlines():
    m = re.match(r"\s*spec resource 0x\w+ android:(\w+)/(\S+): flags=0x40000000", line)
    if m:
        public.add((m.group(1), m.group(2)))

ANDROID_NS = "http://schemas.android.com/apk/res/android"
REF = re.compile(r"[@?]android:(?:(\w+)/)?([\w.]+)")
local_attrs = {}  # name -> format, declared once in the last library's values

def api_ok(text):
    """False when text refers to a framework resource that API 29 doesn't make public."""
    for m in REF.finditer(text or ""):
        typ = m.group(1) or "attr"
        if (typ, m.group(2)) not in public:
            return False
    return True

def fix_values(path, macros):
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    ET.register_namespace("xliff", "urn:oasis:names:tc:xliff:document:1.2")
    with open(path, encoding="utf-8") as f:
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), "@null"), f.read())
    try:
        tree = ET.ElementTree(ET.fromstring(text))
    except ET.ParseError:
        return
    root = tree.getroot()
    for el in list(root):
        tag = el.tag
        if tag == "macro":
            root.remove(el); continue
        if tag == "id":
            el.tag = "item"; el.set("type", "id")
        if tag == "dimen" and el.text:
            t = el.text.strip()
            if t.endswith("%"):
                el.tag = "item"; el.set("type", "dimen"); el.set("format", "fraction")
            elif re.fullmatch(r"-?[0-9.]+", t):
                el.tag = "item"; el.set("type", "dimen"); el.set("format", "float")
        if tag == "style":
            for item in list(el):
                name = item.get("name", "")
                if name.startswith("android:") and ("attr", name[8:]) not in public:
                    el.remove(item)
                elif not api_ok(item.text):
                    el.remove(item)
        elif tag == "declare-styleable":
            seen = set()
            for a in list(el):
                name = a.get("name", "")
                if name in seen:
                    el.remove(a); continue
                seen.add(name)
                if name.startswith("android:"):
                    if ("attr", name[8:]) in public:
                        a.attrib.pop("format", None)
                        for child in list(a):
                            a.remove(child)
                    else:
                        local = "android_" + name[8:]
                        local_attrs.setdefault(local, a.get("format") or "float|reference|color|dimension|integer|boolean|string")
                        a.attrib.clear(); a.set("name", local)
                        for child in list(a):
                            a.remove(child)
        elif el.get("name") and tag in ("color", "item", "drawable", "dimen", "string", "integer", "bool") and not api_ok(el.text):
            root.remove(el)
        elif tag in ("array", "string-array", "integer-array", "selector"):
            pass
    tree.write(path, encoding="utf-8", xml_declaration=True)

ATTR = re.compile(r'\s(android:(\w+))="([^"]*)"')

def fix_xml(path, macros):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), "@null"), text)
    def attr(m):
        if ("attr", m.group(2)) not in public or not api_ok(m.group(3)):
            return ""
        return m.group(0)
    text = ATTR.sub(attr, text)
    # an item of a selector or a color state list that points at a missing framework resource
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'"[@?]android:[^"]*"', lambda m: m.group(0) if api_ok(m.group(0)) else '"@null"', text)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)

def version(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0

macros = {}
for aar in sys.argv[3:]:
    res = os.path.join(aar, "res")
    for folder in (os.listdir(res) if os.path.isdir(res) else []):
        if folder.startswith("values"):
            for name in os.listdir(os.path.join(res, folder)):
                try:
                    for el in ET.parse(os.path.join(res, folder, name)).getroot():
                        if el.tag == "macro":
                            macros[el.get("name")] = (el.text or "").strip()
                except ET.ParseError:
                    pass

for _ in range(3):  # a macro may name another
    macros = {k: re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), "@null"), v) for k, v in macros.items()}

dirs = []
for aar in sys.argv[3:]:
    res = os.path.join(aar, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    dest = os.path.join(out, os.path.basename(aar.rstrip("/")), "res")
    shutil.rmtree(dest, ignore_errors=True)
    for folder in sorted(os.listdir(res)):
        if version(folder) < 30:
            shutil.copytree(os.path.join(res, folder), os.path.join(dest, folder))
    for folder in os.listdir(dest):
        for name in os.listdir(os.path.join(dest, folder)):
            path = os.path.join(dest, folder, name)
            if not name.endswith(".xml"):
                continue
            if folder.startswith("values"):
                fix_values(path, macros)
            else:
                fix_xml(path, macros)
    dirs.append(dest)

if local_attrs:
    compat = os.path.join(out, "_compat_attrs", "res")
    os.makedirs(os.path.join(compat, "values"), exist_ok=True)
    with open(os.path.join(compat, "values", "attrs.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name, fmt in sorted(local_attrs.items()):
            f.write(f'  <attr name="{name}" format="{fmt}"/>\n')
        f.write("</resources>\n")
    dirs.append(compat)
print("\n".join(dirs))
