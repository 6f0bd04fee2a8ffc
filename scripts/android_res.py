#!/usr/bin/env python3
"""Android resource pipeline, run by Maven in generate-sources from the repo root.

1. unpack target/aar-files/{main,test}/*.aar into target/aars/{main,test}/<stem>/ and their
   classes into target/classes (main) or target/test-classes (test);
2. rewrite the AAR res/ dirs so that aapt v1 accepts them (BUILD-NOTES §3);
3. run aapt -> target/res/app.ap_ and target/res/R.txt;
4. write R classes into target/generated-sources/r: the full app R, thin subclasses for the
   extra app packages of scripts/r-packages.txt, and for each library package only the
   fields that the AAR classes or the project's sources use;
5. write Robolectric's test_config.properties.
"""
import re, shutil, struct, subprocess, sys, time, zipfile
from pathlib import Path

APP = 'com.miletra.gorod'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# framework ids (android-all 35) of attrs newer than framework-res (API 29), put back into styleables
NEW_ANDROID_ATTRS = {'lStar': 0x01010647}
ROOT = Path.cwd()
T = ROOT / 'target'
MANIFEST = ROOT / 'src/main/AndroidManifest.xml'
CLASSES = {'main': T / 'classes', 'test': T / 'test-classes'}
XML_REF_DIRS = ('layout', 'menu', 'xml', 'navigation')


def log(msg):
    print(f'[android_res] {msg}', flush=True)


# ---------------------------------------------------------------- 1. unpack
def unpack():
    aars = []
    for kind in ('main', 'test'):
        base = T / 'aars' / kind
        files = sorted((T / 'aar-files' / kind).glob('*.aar'))
        stems = {f.stem for f in files}
        for old in base.glob('*') if base.is_dir() else []:
            if old.name not in stems:
                shutil.rmtree(old)
        for f in files:
            dest = base / f.stem
            stamp = dest / '.unpacked'
            sig = f'{f.stat().st_size} {f.stat().st_mtime_ns}'
            lines = stamp.read_text('utf-8').split('\n') if stamp.exists() else []
            if not (lines[:1] == [sig] and all((CLASSES[kind] / p).exists() for p in lines[1:2])):
                if dest.exists():
                    shutil.rmtree(dest)
                dest.mkdir(parents=True)
                with zipfile.ZipFile(f) as z:
                    z.extractall(dest, [n for n in z.namelist() if not n.endswith('/') and (
                        n in ('classes.jar', 'AndroidManifest.xml', 'R.txt')
                        or n.startswith('res/') or re.fullmatch(r'libs/[^/]+\.jar', n))])
                first = extract_classes(dest, CLASSES[kind])
                stamp.write_text(sig + '\n' + first)
            aars.append((kind, dest))
    return aars


def jars(aar):
    return [j for j in [aar / 'classes.jar', *sorted((aar / 'libs').glob('*.jar'))] if j.exists()]


def extract_classes(aar, out):
    """Extract everything but the jar manifest and signatures; returns one extracted path."""
    first = ''
    for j in jars(aar):
        with zipfile.ZipFile(j) as z:
            names = [n for n in z.namelist() if not n.endswith('/') and n != 'META-INF/MANIFEST.MF'
                     and not re.fullmatch(r'META-INF/[^/]+\.(SF|RSA|DSA|EC)', n)]
            z.extractall(out, names)
            first = first or next((n for n in names if n.endswith('.class')), '')
    return first


# ---------------------------------------------------------------- 2. rewrite res for aapt v1
def framework_symbols():
    """Public framework-res (API 29) resources as 'type/name'."""
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, encoding='utf-8',
                          errors='replace', check=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:(\w+/[\w.]+): flags=0x40000000', dump))


def drop_api30(res_dirs, fw):
    """API 30+ qualifier dirs name framework symbols that framework-res (API 29) lacks: drop them, but keep
    the files that have no older variant (glance's layout-v31) where all they name is there."""
    def version(d):
        m = re.search(r'-v(\d+)(-|$)', d.name)
        return int(m.group(1)) if m else 0
    kept = []
    for res in res_dirs:
        new = [d for d in res.iterdir() if version(d) > 29]
        older = {(d.name.split('-')[0], f.name) for d in res.iterdir() if d not in new for f in d.iterdir()}
        for d in new:
            for f in d.iterdir():
                refs = re.findall(r'[@?]android:(?:(\w+)/)?([\w.]+)', f.read_text('utf-8', 'replace'))
                if d.name.startswith('values') or (d.name.split('-')[0], f.name) in older or any(
                        f'{t or "attr"}/{n}' not in fw for t, n in refs):
                    f.unlink()
                else:
                    kept.append(f)
    names = {f.name.split('.')[0] for res in res_dirs + [Path('src/main/res')] for f in res.glob('*/*')}
    names |= {n for res in res_dirs + [Path('src/main/res')] for f in res.glob('values*/*.xml')
              for n in re.findall(r'name="([^"]+)"', f.read_text('utf-8', 'replace'))}
    for f in kept:  # and what they name of the app and libraries is there too
        if not set(re.findall(r'"@(?:\w+)/([\w.]+)"', f.read_text('utf-8', 'replace'))) <= names:
            f.unlink()
    for res in res_dirs:
        for d in res.iterdir():
            d.rmdir() if not any(d.iterdir()) else None


def rewrite_res(aars):
    fw = framework_symbols()
    known = {s[5:] for s in fw if s.startswith('attr/')}
    res_dirs = [a / 'res' for _, a in aars if (a / 'res').is_dir()]
    drop_api30(res_dirs, fw)
    macros = {}
    for res in res_dirs:
        for f in res.glob('values*/*.xml'):
            macros.update(re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', f.read_text('utf-8'), re.S))

    def macro(name, seen=()):
        if name not in macros:
            return '@macro/' + name
        v = macros[name].strip()
        m = re.fullmatch(r'@macro/(\S+)', v)
        return macro(m.group(1), seen + (name,)) if m and m.group(1) not in seen else v

    for res in res_dirs:
        removed_file = res.parent / 'removed-android-attrs.txt'
        removed = set(removed_file.read_text('utf-8').split('\n')) - {''} if removed_file.exists() else set()
        for f in res.glob('*/*.xml'):
            text = f.read_text('utf-8')
            new = fix_xml(text, f.parent.name, macros, macro, known, removed)
            if new != text:
                f.write_text(new, 'utf-8')
        if removed:
            removed_file.write_text(''.join(f'{r}\n' for r in sorted(removed)), 'utf-8')


def fix_xml(text, dirname, macros, macro, known, removed):
    kind = dirname.split('-')[0]
    if macros:
        text = re.sub(r'@macro/([\w.]+)', lambda m: macro(m.group(1)).replace('"', '&quot;'), text)
    # attributes in the android namespace that framework-res (API 29) doesn't know
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    if kind in XML_REF_DIRS:
        text = text.replace('"@id/', '"@+id/')
    if kind != 'values':
        return text
    text = re.sub(r'\s*<macro\s[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id(\s[^>]*?)/>', r'<item type="id"\1/>', text)
    text = re.sub(r'<id(\s[^>]*)>(.*?)</id>', r'<item type="id"\1>\2</item>', text, flags=re.S)
    text = re.sub(r'<dimen(\s+name="[^"]+")\s*>([^<]*%p?\s*)</dimen>', r'<item\1 type="dimen">\2</item>', text)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)

    def styleable(m):
        name, seen = m.group(1), set()

        def attr(a):
            n = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if n in seen:
                return ''
            seen.add(n)
            if n.startswith('android:'):
                if n[8:] not in known:
                    removed.add(f'{name} {n[8:]}')
                    return ''
                return re.sub(r'\s+format="[^"]*"', '', a.group(0))
            return a.group(0)
        return re.sub(r'\s*<attr\b[^>]*?(/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable\s+name="([^"]+)"\s*>.*?</declare-styleable>', styleable, text, flags=re.S)


# ---------------------------------------------------------------- 3. aapt
def run_aapt(aars):
    out = T / 'res'
    shutil.rmtree(out, ignore_errors=True)
    (out / 'aapt-java').mkdir(parents=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', str(MANIFEST),
           '-I', FRAMEWORK, '-S', 'src/main/res']
    for _, a in aars:  # main ones first, then test ones, each sorted
        if (a / 'res').is_dir() and any((a / 'res').iterdir()):
            cmd += ['-S', str(a / 'res')]
    cmd += ['-J', str(out / 'aapt-java'), '--output-text-symbols', str(out), '-F', str(out / 'app.ap_')]
    r = subprocess.run(cmd, capture_output=True, encoding='utf-8', errors='replace')
    noise = re.compile(r"warning: string '.*' has no default translation|^\s*$")
    msgs = [l for l in (r.stdout + r.stderr).splitlines() if not noise.search(l)]
    if r.returncode:
        sys.exit('aapt failed:\n' + '\n'.join(msgs))
    if msgs:
        log(f'aapt said {len(msgs)} lines, e.g.: ' + ' | '.join(msgs[:5]))


# ---------------------------------------------------------------- 4. R classes
def read_r_txt(aars):
    """{type: {name: value}} from R.txt, value an int or a list of ints; framework attrs dropped
    for aapt v1 are put back into their styleables (BUILD-NOTES §3, lStar)."""
    res, order = {}, []
    for line in (T / 'res/R.txt').read_text('utf-8').splitlines():
        m = re.fullmatch(r'int(\[\])? (\w+) (\w+) (.*)', line)
        if m.group(2) not in res:
            order.append(m.group(2))
        res.setdefault(m.group(2), {})[m.group(3)] = (
            [int(x, 16) for x in re.findall(r'0x\w+', m.group(4))] if m.group(1) else int(m.group(4), 0))
    st = res.get('styleable', {})
    arrays = [s for s, v in st.items() if isinstance(v, list)]
    readd = {tuple(l.split()) for _, a in aars if (a / 'removed-android-attrs.txt').exists()
             for l in (a / 'removed-android-attrs.txt').read_text('utf-8').splitlines() if l}
    for name, attr in sorted(readd):
        if name not in st or attr not in NEW_ANDROID_ATTRS:
            log(f'cannot put android:{attr} back into styleable {name}: add its id to NEW_ANDROID_ATTRS')
            continue
        old, new = st[name], sorted(st[name] + [NEW_ANDROID_ATTRS[attr]])
        for field in [f for f in st if f.startswith(name + '_')]:  # renumber the indices of this styleable
            if max((s for s in arrays if field.startswith(s + '_')), key=len) == name:
                st[field] = new.index(old[st[field]])
        st[name] = new
        st[f'{name}_android_{attr}'] = new.index(NEW_ANDROID_ATTRS[attr])
    return res, order


def java_field(name, v):
    if isinstance(v, list):
        return f'    public static final int[] {name} = {{ {", ".join(f"0x{x:08x}" for x in v)} }};\n'
    return f'    public static final int {name} = 0x{v:08x};\n'


def write_java(pkg, body):
    f = T / 'generated-sources/r' / pkg.replace('.', '/') / 'R.java'
    f.parent.mkdir(parents=True, exist_ok=True)
    f.write_text(f'/* Generated by scripts/android_res.py from target/res/R.txt. */\npackage {pkg};\n\n'
                 f'public final class R {{\n  private R() {{}}\n{body}}}\n')
    return f.stat().st_size


def referenced_fields(aars):
    """{pkg: {type: {field}}} for every Fieldref <pkg>/R$<type>.<field> in the AAR classes."""
    refs = {}
    for _, a in aars:
        for j in jars(a):
            with zipfile.ZipFile(j) as z:
                for n in z.namelist():
                    if n.endswith('.class'):
                        data = z.read(n)
                        if b'/R$' in data:
                            for cls, field in fieldrefs(data):
                                m = re.fullmatch(r'(.+)/R\$(\w+)', cls)
                                if m:
                                    pkg = refs.setdefault(m.group(1).replace('/', '.'), {})
                                    pkg.setdefault(m.group(2), set()).add(field)
    return refs


def source_refs(refs, libs, res):
    """Add the library R fields that the project's own sources name: <pkg>.R.<type>.<name>, or
    <alias>.<type>.<name> after `import <pkg>.R [as alias]`."""
    for f in (f for d in ('src', 'stubs') for f in Path(d).rglob('*') if f.suffix in ('.kt', '.java')):
        text = f.read_text('utf-8', 'replace')
        uses = re.findall(r'\b([a-z][\w.]*)\.R\.(\w+)\.(\w+)', text)
        for pkg, alias in re.findall(r'^import\s+([\w.]+)\.R(?:\s+as\s+(\w+))?;?\s*$', text, re.M):
            uses += [(pkg, t, n) for t, n in re.findall(rf'\b{alias or "R"}\.(\w+)\.(\w+)', text)]
        for pkg, t, n in uses:
            if pkg in libs and n in res.get(t, {}):
                refs.setdefault(pkg, {}).setdefault(t, set()).add(n)


def fieldrefs(data):
    count, pos = struct.unpack_from('>H', data, 8)[0], 10
    utf, cls, nat, frs, i = {}, {}, {}, [], 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 8: 2, 10: 4, 11: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            ln = struct.unpack_from('>H', data, pos + 1)[0]
            utf[i] = data[pos + 3:pos + 3 + ln].decode('utf-8', 'replace')
            pos += 3 + ln
        elif tag == 7:
            cls[i] = struct.unpack_from('>H', data, pos + 1)[0]
            pos += 3
        elif tag in (9, 12):
            pair = struct.unpack_from('>HH', data, pos + 1)
            (frs.append(pair) if tag == 9 else nat.__setitem__(i, pair))
            pos += 5
        else:
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return [(utf[cls[c]], utf[nat[n][0]]) for c, n in frs]


def manifest_package(aar):
    m = aar / 'AndroidManifest.xml'
    found = re.search(r'\bpackage="([^"]+)"', m.read_text('utf-8')) if m.exists() else None
    return found and found.group(1)


def gen_r(aars):
    shutil.rmtree(T / 'generated-sources/r', ignore_errors=True)
    res, order = read_r_txt(aars)
    size = write_java(APP, ''.join(
        f'  public static class {t} {{\n' + ''.join(java_field(n, v) for n, v in res[t].items()) + '  }\n'
        for t in order))
    fields = sum(len(v) for v in res.values())
    extra = [l.strip() for l in (Path(__file__).parent / 'r-packages.txt').read_text('utf-8').splitlines()
             if l.strip() and not l.startswith('#') and l.strip() != APP]
    for pkg in extra:
        size += write_java(pkg, ''.join(f'  public static final class {t} extends {APP}.R.{t} {{}}\n' for t in order))
    libs = {p for p in map(manifest_package, (a for _, a in aars)) if p} - set(extra) - {APP}
    refs = referenced_fields(aars)
    source_refs(refs, libs, res)
    missing, lib_fields = [], 0
    for pkg in sorted(libs & set(refs)):
        body = ''
        for t, names in sorted(refs.get(pkg, {}).items()):
            have = [n for n in sorted(names) if n in res.get(t, {})]
            missing += [f'{pkg}.R.{t}.{n}' for n in sorted(names) if n not in res.get(t, {})]
            lib_fields += len(have)
            body += f'  public static final class {t} {{\n' + ''.join(java_field(n, res[t][n]) for n in have) + '  }\n'
        size += write_java(pkg, body)
    others = sorted(set(refs) - libs - set(extra) - {APP, 'android'})
    log(f'R: {fields} app fields, {len(extra)} extra app packages, {len(libs & set(refs))} library packages used, with '
        f'{lib_fields} fields, {size} bytes of R.java')
    if missing:
        log(f'{len(missing)} R fields used by AAR classes are not in R.txt, e.g. {missing[:5]}')
    if others:
        log(f'R classes used by AAR classes but of no AAR here: {others[:10]}')


# ---------------------------------------------------------------- 5. Robolectric
def test_config():
    f = T / 'test-classes/com/android/tools/test_config.properties'
    f.parent.mkdir(parents=True, exist_ok=True)
    f.write_text(f'android_resource_apk={T / "res/app.ap_"}\nandroid_merged_manifest={MANIFEST}\n'
                 f'android_custom_package={APP}\n')


def main():
    t0 = time.time()
    aars = unpack()
    log(f'{len(aars)} AARs unpacked ({time.time() - t0:.1f}s)')
    rewrite_res(aars)
    log(f'res rewritten for aapt v1 ({time.time() - t0:.1f}s)')
    run_aapt(aars)
    log(f'aapt done ({time.time() - t0:.1f}s)')
    gen_r(aars)
    test_config()
    log(f'done in {time.time() - t0:.1f}s')


if __name__ == '__main__':
    main()
